// Stand-in for COS client settings (com.tencent.cos.xml.CosXmlServiceConfig): the region and scheme the app sets.
package com.tencent.cos.xml;

/**
 * Region and scheme pick no endpoint here, unlike the real client.
 */
public class CosXmlServiceConfig {
    final String region;
    final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
