// Stand-in for the ad SDK (not served by any registry): the ad request built by AdSlot.Builder.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int adCount = 1;
    float expressWidth = 600, expressHeight = 90;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setAdCount(int count) { slot.adCount = Math.max(1, count); return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressWidth = w; slot.expressHeight = h; return this; }
        /**
         * This setter and the three after it are ignored here; the real builder stores them in the
         * slot.
         */
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setDownloadType(int type) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public AdSlot build() { return slot; }
    }
}
