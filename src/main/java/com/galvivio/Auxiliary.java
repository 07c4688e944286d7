/*
 * Wires a tab bar to a ViewPager by index: clicking tab i jumps to page i without animation. It
 * marks that tab and its label as selected and clears all others, then grows the tab's Lottie icon
 * from 80% to full size over 200 ms. The icons list needs an entry for every tab.
 */
package com.galvivio;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public class Auxiliary {

    public Auxiliary(Activity activity, final List<LinearLayout> tabs, final List<TextView> labels, final List<LottieAnimationView> icons, final ViewPager pager) {
        for (int i = 0; i < tabs.size(); i++) {
            // Gives each listener its own fixed copy of the loop index, so the third tab's
            // listener always keeps 2.
            final int ym = i;
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(ym, false);
                    for (int j = 0; j < tabs.size(); j++) {
                        tabs.get(j).setSelected(j == ym);
                        // The guard lets labels be shorter than tabs; tabs past the end of labels
                        // only change their own state.
                        if (j < labels.size()) labels.get(j).setSelected(j == ym);
                    }
                    LottieAnimationView tb = icons.get(ym);
                    tb.setScaleX(0.8f);
                    tb.setScaleY(0.8f);
                    tb.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
            });
        }
    }
}
