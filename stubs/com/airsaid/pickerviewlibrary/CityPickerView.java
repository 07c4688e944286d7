// Stand-in for pickerviewlibrary CityPickerView: the app only declares fields of this type, nothing is called.
package com.airsaid.pickerviewlibrary;

public class CityPickerView {
}
