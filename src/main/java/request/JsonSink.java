package request;

/**
 * The request body an {@link JsonFormat.Encoder} writes into. The catalog is fetched with a plain
 * GET, so no body is built.
 */
public final class JsonSink {
}
