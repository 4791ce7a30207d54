package store;

/**
 * The store {@link app.config.JsonCodec} hands its parsers; nothing is kept in it.
 */
public final class JsonStore {
}
