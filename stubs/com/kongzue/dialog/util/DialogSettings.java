// Stand-in for Kongzue DialogV3 DialogSettings: global style and light/dark theme of the dialogs (theme is honoured, style is not).
package com.kongzue.dialog.util;

public class DialogSettings {
	public enum STYLE { STYLE_IOS, STYLE_KONGZUE, STYLE_MATERIAL, STYLE_MIUI }

	public enum THEME { LIGHT, DARK }

	public static STYLE style = STYLE.STYLE_MATERIAL;
	public static THEME theme = THEME.LIGHT;
	public static THEME tipTheme = THEME.DARK;
}
