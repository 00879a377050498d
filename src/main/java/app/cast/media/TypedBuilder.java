package app.cast.media;

public final class TypedBuilder extends MessageBuilder implements ResultSource {
    // Picks the default message instance by type; unknown types fall back to ReportMessage.
    public TypedBuilder(int type) {
        super(type == 1 ? StatusMessage.getDefaultInstance() : (type == 2 ? DeviceMessage.getDefaultInstance() : (type == 3 ? SessionMessage.getDefaultInstance() : (type == 4 ? MetricsMessage.getDefaultInstance() : ReportMessage.getDefaultInstance()))));
    }
}
