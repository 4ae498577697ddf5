package butterknife.internal;

/**
 * ButterKnife takes one click per main-looper turn, in a static flag; a test that ends before the
 * looper turns would leave the next test's clicks ignored.
 */
public final class Debounce {

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
