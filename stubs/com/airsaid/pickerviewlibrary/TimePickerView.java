// Stand-in for pickerviewlibrary TimePickerView: the app only declares fields of this type, nothing is called.
package com.airsaid.pickerviewlibrary;

public class TimePickerView {
}
