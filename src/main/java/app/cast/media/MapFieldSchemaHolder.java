package app.cast.media;

public final class MapFieldSchemaHolder {
    // Null when the full protobuf runtime is not on the classpath.
    public static final MapSchema fullSchema;
    public static final MapSchema liteSchema = new MapSchema();

    static {
        MapSchema schema = null;
        try {
            Class schemaClass = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            schema = (MapSchema) schemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }

        fullSchema = schema;
    }
}
