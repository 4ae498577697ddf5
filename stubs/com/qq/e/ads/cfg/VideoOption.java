/* Stand-in for the Tencent GDT ad SDK (not served by any registry): video options of a native express ad (the placeholder plays no video). */
package com.qq.e.ads.cfg;

public class VideoOption {
  public int autoPlayPolicy;
  public boolean autoPlayMuted;

  public static class Builder {
    private final VideoOption option = new VideoOption();

    public Builder setAutoPlayPolicy(int policy) {
      option.autoPlayPolicy = policy;
      return this;
    }

    public Builder setAutoPlayMuted(boolean muted) {
      option.autoPlayMuted = muted;
      return this;
    }

    public VideoOption build() {
      return option;
    }
  }
}
