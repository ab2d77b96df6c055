// Stand-in for Glide's RequestOptions under its obfuscated name u2beu1d62.u2ca_2, with its obfuscated member.
package u2beu1d62;

import com.bumptech.glide.request.RequestOptions;

public class u2ca_2 extends RequestOptions {

    /** frame(long): the video frame, in microseconds. */
    public RequestOptions ʽʽ(long frameTimeMicros) {
        return frame(frameTimeMicros);
    }
}
