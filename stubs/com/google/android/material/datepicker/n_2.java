// Stand-in for the material library's date selector (not on this build), holding the one member
// that is called.
package com.google.android.material.datepicker;

public class n_2 {
    public void h() {
    }
}
