// Stand-in for CrazyShadow 1.x (com.hitomi.cslibrary, JitPack/jcenter), not on Maven Central: only the members this app and the in-tree helper.ShadowHelper call.
package com.hitomi.cslibrary.shadow;

import android.view.View;

/** Puts a shadow around a view. */
public interface ShadowAttacher {
    void attach(View targetView);
}
