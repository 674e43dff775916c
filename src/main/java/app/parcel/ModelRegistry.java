/*
 * Pairs model classes with encoder singletons on a Firebase EncoderConfig. registerSerializers
 * makes its registerEncoder calls in the written order, and each call takes a class literal plus
 * the INSTANCE field of the encoder class beside it. The registry keeps no state of its own, so
 * the caller owns the config and chooses when and how often to run this. Each INSTANCE read
 * initializes its encoder class on first use. Static blocks such as the one in IdentityKeyApplier
 * therefore run during this method, in list order, unless something initialized them earlier.
 */
package app.parcel;

import com.google.firebase.encoders.config.EncoderConfig;

public final class ModelRegistry {
    /**
     * Shared singleton. The class has no fields, so one instance serves every caller and calls
     * cannot interfere through shared state.
     */
    public static final ModelRegistry INSTANCE = new ModelRegistry();

    /**
     * registry must be non-null, or the first call throws NullPointerException before any pairing
     * is made. Values returned by registerEncoder are ignored. Running this twice on the same
     * config repeats every call. An exception from any call stops the list at that point, so the
     * earlier calls have been made and the later ones have not.
     */
    public final void registerSerializers(EncoderConfig registry) {
        // A class literal such as DetectorConfig.class does not initialize that class. Only the
        // INSTANCE read on the right triggers initialization, and only of the encoder class.
        // Reordering these lines therefore changes when encoder static blocks run, but not which
        // encoder each class gets.
        registry.registerEncoder(app.parcel.DetectorConfig.class, app.parcel.DetectorConfigEncoder.INSTANCE);
        // SettingsSnapshot is the type of ComponentHolder's settings field. Model, ModelInfo and
        // ExtraInfo, the types of three more of its fields, are paired below.
        registry.registerEncoder(app.parcel.SettingsSnapshot.class, app.parcel.SettingsSnapshotEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BarcodeReservedInfo.class, app.parcel.BarcodeReservedInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EqualityStub.class, app.parcel.EqualityStubEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.RecordData.class, app.parcel.RecordDataEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.RecordSummary.class, app.parcel.RecordSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DeviceInfo.class, app.parcel.DeviceInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DeviceState.class, app.parcel.DeviceStateEncoder.INSTANCE);
        // Go by the code rather than matching names: Config is paired with BaseConfigEncoder, and
        // ConfigEntry below is paired with ConfigEncoder. Swapping those two encoder names would
        // change which encoder each class gets.
        registry.registerEncoder(app.parcel.Config.class, app.parcel.BaseConfigEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ErrorInfo.class, app.parcel.ErrorInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BatchInfo.class, app.parcel.BatchInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.AppInfo.class, app.parcel.AppInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.MeasurementData.class, app.parcel.MeasurementDataEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BuildInfo.class, app.parcel.BuildInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.QueueStatus.class, app.parcel.QueueStatusEncoder.INSTANCE);
        // Reading IdentityKeyApplier.INSTANCE initializes that class if needed. Its INSTANCE is
        // assigned first, then its static block builds the tag 1 to 6 descriptor chain. Only then
        // is the value handed to registerEncoder.
        registry.registerEncoder(app.parcel.IdentityKey.class, app.parcel.IdentityKeyApplier.INSTANCE);
        registry.registerEncoder(app.parcel.NodeInfo.class, app.parcel.NodeInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.TimingData.class, app.parcel.TimingDataEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.UsageData.class, app.parcel.UsageDataEncoder.INSTANCE);
        // StatusEventApplier is initialized the same way, and its static block builds a single tag
        // 1 descriptor with no nesting.
        registry.registerEncoder(app.parcel.StatusEvent.class, app.parcel.StatusEventApplier.INSTANCE);
        // Model is the type of ComponentHolder's model field; ModelInfo, two entries below, is the
        // type of its modelInfo field.
        registry.registerEncoder(app.parcel.Model.class, app.parcel.ModelEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ClientInfoData.class, app.parcel.ClientInfoDataEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ModelInfo.class, app.parcel.ModelInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ValidationResult.class, app.parcel.ValidationResultEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DurationStats.class, app.parcel.DurationStatsEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DurationSummary.class, app.parcel.DurationSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DurationRecord.class, app.parcel.DurationRecordEncoder.INSTANCE);
        // InferenceEvent and the next entry, InferenceResult, are final classes with no fields.
        // Registration needs only their Class objects, so no instance of either is created here.
        registry.registerEncoder(app.parcel.InferenceEvent.class, app.parcel.InferenceEventEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.InferenceResult.class, app.parcel.InferenceResultEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.LatencyInfo.class, app.parcel.LatencyInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.LatencySummary.class, app.parcel.LatencySummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.RequestContext.class, app.parcel.RequestContextEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.MemoryInfo.class, app.parcel.MemoryInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.NetworkInfo.class, app.parcel.NetworkInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.OptionsInfo.class, app.parcel.OptionsInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.PerformanceInfo.class, app.parcel.PerformanceInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ResultInfo.class, app.parcel.ResultInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.QualityInfo.class, app.parcel.QualityInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.HardwareInfo.class, app.parcel.HardwareInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.AccelerationInfo.class, app.parcel.AccelerationInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.FrameInfo.class, app.parcel.FrameInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EngineInfo.class, app.parcel.EngineInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.GpuInfo.class, app.parcel.GpuInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.VersionInfo.class, app.parcel.VersionInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.KernelInfo.class, app.parcel.KernelInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EmptyHolder.class, app.parcel.EmptyHolderEncoder.INSTANCE);
        // This INSTANCE read triggers BarcodeReservedStatsApplier's tag 1 and 2 chain, unless that
        // class was already initialized.
        registry.registerEncoder(app.parcel.BarcodeReservedStats.class, app.parcel.BarcodeReservedStatsApplier.INSTANCE);
        registry.registerEncoder(app.parcel.BarcodeReservedState.class, app.parcel.BarcodeReservedStateEncoder.INSTANCE);
        // On first initialization here, NamedValueApplier builds a three-level chain for tags 1
        // through 3.
        registry.registerEncoder(app.parcel.NamedValue.class, app.parcel.NamedValueApplier.INSTANCE);
        registry.registerEncoder(app.parcel.QueryInfo.class, app.parcel.QueryInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EmptyPayloadHolder.class, app.parcel.EmptyPayloadHolderEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.RangeInfo.class, app.parcel.RangeInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.SizeInfo.class, app.parcel.SizeInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.TaskInfo.class, app.parcel.TaskInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.UploadInfo.class, app.parcel.UploadInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ValueInfo.class, app.parcel.ValueInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EmptyPresetHolder.class, app.parcel.EmptyPresetHolderEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.SourceInfo.class, app.parcel.SourceInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EmptyQueryHolder.class, app.parcel.EmptyQueryHolderEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ThroughputInfo.class, app.parcel.ThroughputInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EventInfo.class, app.parcel.EventInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ImageInfo.class, app.parcel.ImageInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.HeaderInfo.class, app.parcel.HeaderInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.KeyInfo.class, app.parcel.KeyInfoEncoder.INSTANCE);
        // StoryView, like StoryLayoutViews below, declares no members; only its Class object takes
        // part in the pairing.
        registry.registerEncoder(app.parcel.StoryView.class, app.parcel.StoryViewEncoder.INSTANCE);
        // JobInfo and JobSummary override equals and hashCode. The argument passed is the Class
        // object, though, and no JobInfo instance exists here, so neither method runs during this
        // call.
        registry.registerEncoder(app.parcel.JobInfo.class, app.parcel.JobInfoEncoder.INSTANCE);
        // OutputSummarySerializer and OutputDetailsApplier are initialized back to back: the first
        // builds tags 1 to 3, the second tags 1 to 6.
        registry.registerEncoder(app.parcel.OutputSummary.class, app.parcel.OutputSummarySerializer.INSTANCE);
        registry.registerEncoder(app.parcel.OutputDetails.class, app.parcel.OutputDetailsApplier.INSTANCE);
        // ExtraInfo is the type of ComponentHolder's extra field.
        registry.registerEncoder(app.parcel.ExtraInfo.class, app.parcel.ExtraInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.NoteInfo.class, app.parcel.NoteInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.PrimarySchema.class, app.parcel.PrimarySchemaEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.GroupSchema.class, app.parcel.GroupSchemaEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.InputInfo.class, app.parcel.InputInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.HistoryInfo.class, app.parcel.HistoryInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.OperationInfo.class, app.parcel.OperationInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.OperationSummary.class, app.parcel.OperationSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.StoryLayoutViews.class, app.parcel.StoryLayoutViewsEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.JobSummary.class, app.parcel.JobSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ModeInfo.class, app.parcel.ModeInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ValueHolder.class, app.parcel.ValueHolderEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.StreamInfo.class, app.parcel.StreamInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.LoadInfo.class, app.parcel.LoadInfoEncoder.INSTANCE);
        // These three route classes take Spec singletons rather than Encoder ones. Each is still
        // supplied as the encoder for its class, and the later route entries follow the same
        // pattern.
        registry.registerEncoder(app.parcel.AlternateFormatRoute.class, app.parcel.AlternateFormatRouteSpec.INSTANCE);
        registry.registerEncoder(app.parcel.FormatRoute.class, app.parcel.FormatRouteSpec.INSTANCE);
        registry.registerEncoder(app.parcel.FallbackFormatRoute.class, app.parcel.FallbackFormatRouteSpec.INSTANCE);
        registry.registerEncoder(app.parcel.FieldSchema.class, app.parcel.FieldSchemaEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.QualityScore.class, app.parcel.QualityScoreEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.UsageSummary.class, app.parcel.UsageSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.NetworkSummary.class, app.parcel.NetworkSummaryEncoder.INSTANCE);
        // ConfigEntry, not Config, is the class ConfigEncoder is paired with; Config's partner is
        // BaseConfigEncoder above.
        registry.registerEncoder(app.parcel.ConfigEntry.class, app.parcel.ConfigEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.WindowInfo.class, app.parcel.WindowInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.Payload.class, app.parcel.PayloadEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ResultSummary.class, app.parcel.ResultSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.WorkerInfo.class, app.parcel.WorkerInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BufferInfo.class, app.parcel.BufferInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.KeyValue.class, app.parcel.KeyValueEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.RetryInfo.class, app.parcel.RetryInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.RegionInfo.class, app.parcel.RegionInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.LabelInfo.class, app.parcel.LabelInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.GroupInfo.class, app.parcel.GroupInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.Header.class, app.parcel.HeaderEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.FormatInfo.class, app.parcel.FormatInfoEncoder.INSTANCE);
        // RequestData, an empty final class, is paired with RequestEncoder exactly as written.
        registry.registerEncoder(app.parcel.RequestData.class, app.parcel.RequestEncoder.INSTANCE);
        // This INSTANCE read triggers QueryContextApplier's two-level tag 1 and 2 chain on first
        // initialization.
        registry.registerEncoder(app.parcel.QueryContext.class, app.parcel.QueryContextApplier.INSTANCE);
        registry.registerEncoder(app.parcel.PipelineContext.class, app.parcel.PipelineContextEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ArgbGradientUpdateListener.class, app.parcel.ArgbGradientUpdateListenerEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.HandlerInfo.class, app.parcel.HandlerInfoEncoder.INSTANCE);
        // JobResult, the InputFormat and AccountData entries after it, and JobDetails a little
        // lower are all empty final classes. Each is registered by its Class object alone.
        registry.registerEncoder(app.parcel.JobResult.class, app.parcel.JobResultEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.InputFormat.class, app.parcel.InputFormatEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.AccountData.class, app.parcel.AccountEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.TraceData.class, app.parcel.TraceDataEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.TraceEvent.class, app.parcel.TraceEventEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.TraceSummary.class, app.parcel.TraceSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.JobDetails.class, app.parcel.JobDetailsEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.LogDetails.class, app.parcel.LogDetailsEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.LogSummary.class, app.parcel.LogSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.WarningInfo.class, app.parcel.WarningInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ViewInfo.class, app.parcel.ViewInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.Event.class, app.parcel.EventEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ReportInfo.class, app.parcel.ReportInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.Metric.class, app.parcel.MetricEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.QueueInfo.class, app.parcel.QueueInfoEncoder.INSTANCE);
        // LegacyFormatRoute and ExtendedFormatRoute use Spec singletons, like the earlier route
        // entries.
        registry.registerEncoder(app.parcel.LegacyFormatRoute.class, app.parcel.LegacyFormatRouteSpec.INSTANCE);
        registry.registerEncoder(app.parcel.ExtendedFormatRoute.class, app.parcel.ExtendedFormatRouteSpec.INSTANCE);
        registry.registerEncoder(app.parcel.CacheInfo.class, app.parcel.CacheInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BatchSummary.class, app.parcel.BatchSummaryEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.FeatureInfo.class, app.parcel.FeatureInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.GraphInfo.class, app.parcel.GraphInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.AttemptInfo.class, app.parcel.AttemptInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DelegateInfo.class, app.parcel.DelegateInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BackendInfo.class, app.parcel.BackendInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ClientState.class, app.parcel.ClientStateEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.IndexSchema.class, app.parcel.IndexSchemaEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.GestureInfo.class, app.parcel.GestureInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.FocusInfo.class, app.parcel.FocusInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.CompositeSchema.class, app.parcel.CompositeSchemaEncoder.INSTANCE);
        // DefaultFormatRoute, SecondaryFormatRoute and PrimaryFormatRoute take Spec singletons
        // too, with the ScanDetails entry placed among them.
        registry.registerEncoder(app.parcel.DefaultFormatRoute.class, app.parcel.DefaultFormatRouteSpec.INSTANCE);
        // On first initialization, ScanDetailsApplier builds a single tag 1 descriptor with no
        // withTag wrapping.
        registry.registerEncoder(app.parcel.ScanDetails.class, app.parcel.ScanDetailsApplier.INSTANCE);
        registry.registerEncoder(app.parcel.SecondaryFormatRoute.class, app.parcel.SecondaryFormatRouteSpec.INSTANCE);
        registry.registerEncoder(app.parcel.PrimaryFormatRoute.class, app.parcel.PrimaryFormatRouteSpec.INSTANCE);
        registry.registerEncoder(app.parcel.CameraInfo.class, app.parcel.CameraInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BrightnessInfo.class, app.parcel.BrightnessInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.CodecInfo.class, app.parcel.CodecInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DecoderInfo.class, app.parcel.DecoderInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ExposureInfo.class, app.parcel.ExposureInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.StorageInfo.class, app.parcel.StorageInfoEncoder.INSTANCE);
        // StoryLayer is paired with StoryLayerHolder. That name does not end in Encoder, but it
        // fills the same encoder argument.
        registry.registerEncoder(app.parcel.StoryLayer.class, app.parcel.StoryLayerHolder.INSTANCE);
        registry.registerEncoder(app.parcel.ThreadInfo.class, app.parcel.ThreadInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.AdapterInfo.class, app.parcel.AdapterInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BoundsInfo.class, app.parcel.BoundsInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EmptyQuotaHolder.class, app.parcel.EmptyQuotaHolderEncoder.INSTANCE);
        // SecondaryEqualityStub has its own encoder, separate from the one paired with
        // EqualityStub near the top.
        registry.registerEncoder(app.parcel.SecondaryEqualityStub.class, app.parcel.SecondaryEqualityStubEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.FilterInfo.class, app.parcel.FilterInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.GridInfo.class, app.parcel.GridInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.HintInfo.class, app.parcel.HintInfoEncoder.INSTANCE);
        // IdentifierInfo also overrides equals and hashCode. As with JobInfo, only its Class
        // object is passed, so neither method runs here.
        registry.registerEncoder(app.parcel.IdentifierInfo.class, app.parcel.IdentifierInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.SessionData.class, app.parcel.SessionEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ProfileData.class, app.parcel.ProfileEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.AreaInfo.class, app.parcel.AreaInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.BoundingBox.class, app.parcel.BoundingBoxEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.ContentInfo.class, app.parcel.ContentInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.EnvironmentInfo.class, app.parcel.EnvironmentInfoEncoder.INSTANCE);
        registry.registerEncoder(app.parcel.DisplayInfo.class, app.parcel.DisplayInfoEncoder.INSTANCE);
        // Last call. The method returns nothing, so a caller that needs the pairings reads them
        // from the config it passed in.
        registry.registerEncoder(app.parcel.FlashInfo.class, app.parcel.FlashInfoEncoder.INSTANCE);
    }
}
