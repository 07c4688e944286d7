// Stand-in for XBanner's Transformer: how the next page comes in (slide, fade, or slide while growing).
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
	Default, Alpha, Scale
}
