package files;

/**
 * A named file and its bytes, as read from a JSON payload.
 */
public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    private FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    /**
     * Collects the fields in any order; a field never set stays null.
     */
    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setContents(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public FileEntry build() {
            return new FileEntry(filename, contents);
        }
    }
}
