// Stand-in for MVVMHabit (com.github.goldze, JitPack), not on Maven Central: only the members this app calls.
package me.goldze.mvvmhabit.utils;

/** The library's log switch; the app only turns it on. */
public final class KLog {
    private static boolean IS_SHOW_LOG = false;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        IS_SHOW_LOG = isShowLog;
    }
}
