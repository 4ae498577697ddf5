/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): what a request asks for; the placeholder uses the code id and the ad count. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  public String codeId;
  public int adCount = 1;

  public String getCodeId() {
    return codeId;
  }

  public int getAdCount() {
    return adCount;
  }

  public static class Builder {
    private final AdSlot slot = new AdSlot();

    public Builder setCodeId(String codeId) {
      slot.codeId = codeId;
      return this;
    }

    public Builder setAdCount(int count) {
      slot.adCount = count;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public Builder setRewardName(String name) {
      return this;
    }

    public Builder setRewardAmount(int amount) {
      return this;
    }

    public Builder setUserID(String userId) {
      return this;
    }

    public Builder setMediaExtra(String extra) {
      return this;
    }

    public AdSlot build() {
      return slot;
    }
  }
}
