package unnamed;

/**
 * Plain stand-in for the full-screen ad service's load request; the stand-in ad needs nothing from it.
 */
public class AdLoadRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
