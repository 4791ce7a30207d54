package request;

/**
 * The two sides of a JSON exchange: an Encoder writes the request body, a Decoder takes the
 * parsed response.
 */
public final class JsonFormat {

    /**
     * Receives the value a {@link app.config.JsonCodec.Parser} read from the response.
     */
    public interface Decoder {
        void applyPayload(Object payload);
    }

    /**
     * Writes the request body; writing nothing means the request carries no body.
     */
    public interface Encoder {
        void write(JsonSink sink);
    }

    private JsonFormat() {
    }
}
