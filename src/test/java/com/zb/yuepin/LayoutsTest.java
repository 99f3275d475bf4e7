/*
 * Inflates every file in the module's layout folder against a SplashActivity context, checking
 * that each one inflates. Layouts known to the generated DataBinderMapperImpl go through
 * DataBindingUtil and must yield a binding, while the rest are inflated plainly, and exactly 32
 * must be bound.
 */
package com.zb.yuepin;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zb.yuepin.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndDataBoundOnesIntoTheirBinding() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        // The path is relative to the working directory, and a file with no matching R.layout
        // field makes getField throw, failing the test.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            // A nonzero id for the "layout/<name>_0" tag marks a data-binding layout.
            if (mapper.getLayoutId("layout/" + name + "_0") != 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                assertNotNull(name, binding);
                bound++;
            } else {
                // The FrameLayout supplies layout params without the view being attached.
                assertNotNull(name, inflater.inflate(id, new FrameLayout(activity), false));
            }
        }
        assertEquals(32, bound);
    }
}
