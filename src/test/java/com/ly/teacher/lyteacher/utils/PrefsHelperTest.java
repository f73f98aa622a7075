/*
 * Checks PrefsHelper under Robolectric: a saved list reads back equal to the one stored, a later
 * putList with null leaves the saved list in place rather than clearing it, and getString2 returns
 * an empty string for a key never written.
 */
package com.ly.teacher.lyteacher.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void savedListComesBackAndNullKeepsIt() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> classes = new ArrayList<>(Arrays.asList("7-1", "7-2"));
        PrefsHelper.putList(context, "classList", classes);
        // Expected to be ignored, so the earlier list must still be read back below.
        PrefsHelper.putList(context, "classList", null);
        List<String> back = PrefsHelper.getList(context, "classList");
        // equals compares elements, so a list rebuilt from storage passes as long as contents and
        // order match.
        assertEquals(classes, back);
        assertEquals("", PrefsHelper.getString2(context, "missing"));
    }
}
