/*
 * A version of aitexuanze with hang set to xuanzeaiteliebiaopl and hangbj set to its layout.
 */
package com.galvivio;

public class aitexuanzepl extends aitexuanze {
    {
        hang = xuanzeaiteliebiaopl.class;
        hangbj = R.layout.xuanzeaiteliebiaopl;
    }
}
