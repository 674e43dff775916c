package app.parcel;

/**
 * Holds the registration routine for the app.parcel model types; the only state is INSTANCE.
 */
public final class ModelRegistry {
    /**
     * Shared instance. No constructor is declared, so the implicit public one still allows other
     * instances.
     */
    public static final ModelRegistry INSTANCE = new ModelRegistry();

    /**
     * Pairs 164 model classes with the INSTANCE of a partner type, one call per class, and no
     * class appears twice. Reading each INSTANCE initialises that partner class. For the shown
     * appliers, this means their static descriptor blocks run during this method unless something
     * loaded them earlier. A new model added here needs a partner that exposes INSTANCE.
     */
    public final void registerSerializers(nj.a_2 registry) {
        // Most partners are named after the model plus Encoder. The lines below that break this
        // pattern are noted, so a search by name does not miss them.
        registry.a(app.parcel.DetectorConfig.class, app.parcel.DetectorConfigEncoder.INSTANCE);
        registry.a(app.parcel.SettingsSnapshot.class, app.parcel.SettingsSnapshotEncoder.INSTANCE);
        registry.a(app.parcel.BarcodeReservedInfo.class, app.parcel.BarcodeReservedInfoEncoder.INSTANCE);
        registry.a(app.parcel.EqualityStub.class, app.parcel.EqualityStubEncoder.INSTANCE);
        registry.a(app.parcel.RecordData.class, app.parcel.RecordDataEncoder.INSTANCE);
        registry.a(app.parcel.RecordSummary.class, app.parcel.RecordSummaryEncoder.INSTANCE);
        registry.a(app.parcel.DeviceInfo.class, app.parcel.DeviceInfoEncoder.INSTANCE);
        registry.a(app.parcel.DeviceState.class, app.parcel.DeviceStateEncoder.INSTANCE);
        // Config pairs with BaseConfigEncoder, not ConfigEncoder; ConfigEncoder belongs to
        // ConfigEntry further down.
        registry.a(app.parcel.Config.class, app.parcel.BaseConfigEncoder.INSTANCE);
        registry.a(app.parcel.ErrorInfo.class, app.parcel.ErrorInfoEncoder.INSTANCE);
        registry.a(app.parcel.BatchInfo.class, app.parcel.BatchInfoEncoder.INSTANCE);
        registry.a(app.parcel.AppInfo.class, app.parcel.AppInfoEncoder.INSTANCE);
        registry.a(app.parcel.MeasurementData.class, app.parcel.MeasurementDataEncoder.INSTANCE);
        registry.a(app.parcel.BuildInfo.class, app.parcel.BuildInfoEncoder.INSTANCE);
        registry.a(app.parcel.QueueStatus.class, app.parcel.QueueStatusEncoder.INSTANCE);
        // The partner is an Applier rather than an Encoder, and its static block nests descriptors
        // for tags 1 through 6.
        registry.a(app.parcel.IdentityKey.class, app.parcel.IdentityKeyApplier.INSTANCE);
        registry.a(app.parcel.NodeInfo.class, app.parcel.NodeInfoEncoder.INSTANCE);
        registry.a(app.parcel.TimingData.class, app.parcel.TimingDataEncoder.INSTANCE);
        registry.a(app.parcel.UsageData.class, app.parcel.UsageDataEncoder.INSTANCE);
        // Applier partner whose static block builds a single tag-1 descriptor.
        registry.a(app.parcel.StatusEvent.class, app.parcel.StatusEventApplier.INSTANCE);
        registry.a(app.parcel.Model.class, app.parcel.ModelEncoder.INSTANCE);
        registry.a(app.parcel.ClientInfoData.class, app.parcel.ClientInfoDataEncoder.INSTANCE);
        registry.a(app.parcel.ModelInfo.class, app.parcel.ModelInfoEncoder.INSTANCE);
        registry.a(app.parcel.ValidationResult.class, app.parcel.ValidationResultEncoder.INSTANCE);
        registry.a(app.parcel.DurationStats.class, app.parcel.DurationStatsEncoder.INSTANCE);
        registry.a(app.parcel.DurationSummary.class, app.parcel.DurationSummaryEncoder.INSTANCE);
        registry.a(app.parcel.DurationRecord.class, app.parcel.DurationRecordEncoder.INSTANCE);
        registry.a(app.parcel.InferenceEvent.class, app.parcel.InferenceEventEncoder.INSTANCE);
        registry.a(app.parcel.InferenceResult.class, app.parcel.InferenceResultEncoder.INSTANCE);
        registry.a(app.parcel.LatencyInfo.class, app.parcel.LatencyInfoEncoder.INSTANCE);
        registry.a(app.parcel.LatencySummary.class, app.parcel.LatencySummaryEncoder.INSTANCE);
        registry.a(app.parcel.RequestContext.class, app.parcel.RequestContextEncoder.INSTANCE);
        registry.a(app.parcel.MemoryInfo.class, app.parcel.MemoryInfoEncoder.INSTANCE);
        registry.a(app.parcel.NetworkInfo.class, app.parcel.NetworkInfoEncoder.INSTANCE);
        registry.a(app.parcel.OptionsInfo.class, app.parcel.OptionsInfoEncoder.INSTANCE);
        registry.a(app.parcel.PerformanceInfo.class, app.parcel.PerformanceInfoEncoder.INSTANCE);
        registry.a(app.parcel.ResultInfo.class, app.parcel.ResultInfoEncoder.INSTANCE);
        registry.a(app.parcel.QualityInfo.class, app.parcel.QualityInfoEncoder.INSTANCE);
        registry.a(app.parcel.HardwareInfo.class, app.parcel.HardwareInfoEncoder.INSTANCE);
        registry.a(app.parcel.AccelerationInfo.class, app.parcel.AccelerationInfoEncoder.INSTANCE);
        registry.a(app.parcel.FrameInfo.class, app.parcel.FrameInfoEncoder.INSTANCE);
        registry.a(app.parcel.EngineInfo.class, app.parcel.EngineInfoEncoder.INSTANCE);
        registry.a(app.parcel.GpuInfo.class, app.parcel.GpuInfoEncoder.INSTANCE);
        registry.a(app.parcel.VersionInfo.class, app.parcel.VersionInfoEncoder.INSTANCE);
        registry.a(app.parcel.KernelInfo.class, app.parcel.KernelInfoEncoder.INSTANCE);
        registry.a(app.parcel.EmptyHolder.class, app.parcel.EmptyHolderEncoder.INSTANCE);
        // Applier partner whose static block nests tags 1 and 2.
        registry.a(app.parcel.BarcodeReservedStats.class, app.parcel.BarcodeReservedStatsApplier.INSTANCE);
        registry.a(app.parcel.BarcodeReservedState.class, app.parcel.BarcodeReservedStateEncoder.INSTANCE);
        // Applier partner whose static block nests tags 1 through 3.
        registry.a(app.parcel.NamedValue.class, app.parcel.NamedValueApplier.INSTANCE);
        registry.a(app.parcel.QueryInfo.class, app.parcel.QueryInfoEncoder.INSTANCE);
        registry.a(app.parcel.EmptyPayloadHolder.class, app.parcel.EmptyPayloadHolderEncoder.INSTANCE);
        registry.a(app.parcel.RangeInfo.class, app.parcel.RangeInfoEncoder.INSTANCE);
        registry.a(app.parcel.SizeInfo.class, app.parcel.SizeInfoEncoder.INSTANCE);
        registry.a(app.parcel.TaskInfo.class, app.parcel.TaskInfoEncoder.INSTANCE);
        registry.a(app.parcel.UploadInfo.class, app.parcel.UploadInfoEncoder.INSTANCE);
        registry.a(app.parcel.ValueInfo.class, app.parcel.ValueInfoEncoder.INSTANCE);
        registry.a(app.parcel.EmptyPresetHolder.class, app.parcel.EmptyPresetHolderEncoder.INSTANCE);
        registry.a(app.parcel.SourceInfo.class, app.parcel.SourceInfoEncoder.INSTANCE);
        registry.a(app.parcel.EmptyQueryHolder.class, app.parcel.EmptyQueryHolderEncoder.INSTANCE);
        registry.a(app.parcel.ThroughputInfo.class, app.parcel.ThroughputInfoEncoder.INSTANCE);
        registry.a(app.parcel.EventInfo.class, app.parcel.EventInfoEncoder.INSTANCE);
        registry.a(app.parcel.ImageInfo.class, app.parcel.ImageInfoEncoder.INSTANCE);
        registry.a(app.parcel.HeaderInfo.class, app.parcel.HeaderInfoEncoder.INSTANCE);
        registry.a(app.parcel.KeyInfo.class, app.parcel.KeyInfoEncoder.INSTANCE);
        registry.a(app.parcel.StoryView.class, app.parcel.StoryViewEncoder.INSTANCE);
        registry.a(app.parcel.JobInfo.class, app.parcel.JobInfoEncoder.INSTANCE);
        // The partner is named Serializer, not Encoder, and nests tags 1 through 3.
        registry.a(app.parcel.OutputSummary.class, app.parcel.OutputSummarySerializer.INSTANCE);
        // Applier partner nesting tags 1 through 6, the same shape as IdentityKeyApplier.
        registry.a(app.parcel.OutputDetails.class, app.parcel.OutputDetailsApplier.INSTANCE);
        registry.a(app.parcel.ExtraInfo.class, app.parcel.ExtraInfoEncoder.INSTANCE);
        registry.a(app.parcel.NoteInfo.class, app.parcel.NoteInfoEncoder.INSTANCE);
        registry.a(app.parcel.PrimarySchema.class, app.parcel.PrimarySchemaEncoder.INSTANCE);
        registry.a(app.parcel.GroupSchema.class, app.parcel.GroupSchemaEncoder.INSTANCE);
        registry.a(app.parcel.InputInfo.class, app.parcel.InputInfoEncoder.INSTANCE);
        registry.a(app.parcel.HistoryInfo.class, app.parcel.HistoryInfoEncoder.INSTANCE);
        registry.a(app.parcel.OperationInfo.class, app.parcel.OperationInfoEncoder.INSTANCE);
        registry.a(app.parcel.OperationSummary.class, app.parcel.OperationSummaryEncoder.INSTANCE);
        registry.a(app.parcel.StoryLayoutViews.class, app.parcel.StoryLayoutViewsEncoder.INSTANCE);
        registry.a(app.parcel.JobSummary.class, app.parcel.JobSummaryEncoder.INSTANCE);
        registry.a(app.parcel.ModeInfo.class, app.parcel.ModeInfoEncoder.INSTANCE);
        registry.a(app.parcel.ValueHolder.class, app.parcel.ValueHolderEncoder.INSTANCE);
        registry.a(app.parcel.StreamInfo.class, app.parcel.StreamInfoEncoder.INSTANCE);
        registry.a(app.parcel.LoadInfo.class, app.parcel.LoadInfoEncoder.INSTANCE);
        // Route types pair with Spec classes rather than Encoders. The other routes are
        // FormatRoute, FallbackFormatRoute, LegacyFormatRoute, ExtendedFormatRoute,
        // DefaultFormatRoute, SecondaryFormatRoute and PrimaryFormatRoute.
        registry.a(app.parcel.AlternateFormatRoute.class, app.parcel.AlternateFormatRouteSpec.INSTANCE);
        registry.a(app.parcel.FormatRoute.class, app.parcel.FormatRouteSpec.INSTANCE);
        registry.a(app.parcel.FallbackFormatRoute.class, app.parcel.FallbackFormatRouteSpec.INSTANCE);
        registry.a(app.parcel.FieldSchema.class, app.parcel.FieldSchemaEncoder.INSTANCE);
        registry.a(app.parcel.QualityScore.class, app.parcel.QualityScoreEncoder.INSTANCE);
        registry.a(app.parcel.UsageSummary.class, app.parcel.UsageSummaryEncoder.INSTANCE);
        registry.a(app.parcel.NetworkSummary.class, app.parcel.NetworkSummaryEncoder.INSTANCE);
        // ConfigEntry takes ConfigEncoder, while Config itself uses BaseConfigEncoder above.
        registry.a(app.parcel.ConfigEntry.class, app.parcel.ConfigEncoder.INSTANCE);
        registry.a(app.parcel.WindowInfo.class, app.parcel.WindowInfoEncoder.INSTANCE);
        registry.a(app.parcel.Payload.class, app.parcel.PayloadEncoder.INSTANCE);
        registry.a(app.parcel.ResultSummary.class, app.parcel.ResultSummaryEncoder.INSTANCE);
        registry.a(app.parcel.WorkerInfo.class, app.parcel.WorkerInfoEncoder.INSTANCE);
        registry.a(app.parcel.BufferInfo.class, app.parcel.BufferInfoEncoder.INSTANCE);
        registry.a(app.parcel.KeyValue.class, app.parcel.KeyValueEncoder.INSTANCE);
        registry.a(app.parcel.RetryInfo.class, app.parcel.RetryInfoEncoder.INSTANCE);
        registry.a(app.parcel.RegionInfo.class, app.parcel.RegionInfoEncoder.INSTANCE);
        registry.a(app.parcel.LabelInfo.class, app.parcel.LabelInfoEncoder.INSTANCE);
        registry.a(app.parcel.GroupInfo.class, app.parcel.GroupInfoEncoder.INSTANCE);
        registry.a(app.parcel.Header.class, app.parcel.HeaderEncoder.INSTANCE);
        registry.a(app.parcel.FormatInfo.class, app.parcel.FormatInfoEncoder.INSTANCE);
        // RequestData pairs with RequestEncoder, dropping the Data suffix. AccountData,
        // SessionData and ProfileData below are named the same way. RequestData has no fields at
        // all.
        registry.a(app.parcel.RequestData.class, app.parcel.RequestEncoder.INSTANCE);
        // Applier partner whose static block nests tags 1 and 2.
        registry.a(app.parcel.QueryContext.class, app.parcel.QueryContextApplier.INSTANCE);
        registry.a(app.parcel.PipelineContext.class, app.parcel.PipelineContextEncoder.INSTANCE);
        registry.a(app.parcel.ArgbGradientUpdateListener.class, app.parcel.ArgbGradientUpdateListenerEncoder.INSTANCE);
        registry.a(app.parcel.HandlerInfo.class, app.parcel.HandlerInfoEncoder.INSTANCE);
        registry.a(app.parcel.JobResult.class, app.parcel.JobResultEncoder.INSTANCE);
        registry.a(app.parcel.InputFormat.class, app.parcel.InputFormatEncoder.INSTANCE);
        registry.a(app.parcel.AccountData.class, app.parcel.AccountEncoder.INSTANCE);
        registry.a(app.parcel.TraceData.class, app.parcel.TraceDataEncoder.INSTANCE);
        registry.a(app.parcel.TraceEvent.class, app.parcel.TraceEventEncoder.INSTANCE);
        registry.a(app.parcel.TraceSummary.class, app.parcel.TraceSummaryEncoder.INSTANCE);
        registry.a(app.parcel.JobDetails.class, app.parcel.JobDetailsEncoder.INSTANCE);
        registry.a(app.parcel.LogDetails.class, app.parcel.LogDetailsEncoder.INSTANCE);
        registry.a(app.parcel.LogSummary.class, app.parcel.LogSummaryEncoder.INSTANCE);
        registry.a(app.parcel.WarningInfo.class, app.parcel.WarningInfoEncoder.INSTANCE);
        registry.a(app.parcel.ViewInfo.class, app.parcel.ViewInfoEncoder.INSTANCE);
        registry.a(app.parcel.Event.class, app.parcel.EventEncoder.INSTANCE);
        registry.a(app.parcel.ReportInfo.class, app.parcel.ReportInfoEncoder.INSTANCE);
        registry.a(app.parcel.Metric.class, app.parcel.MetricEncoder.INSTANCE);
        registry.a(app.parcel.QueueInfo.class, app.parcel.QueueInfoEncoder.INSTANCE);
        registry.a(app.parcel.LegacyFormatRoute.class, app.parcel.LegacyFormatRouteSpec.INSTANCE);
        registry.a(app.parcel.ExtendedFormatRoute.class, app.parcel.ExtendedFormatRouteSpec.INSTANCE);
        registry.a(app.parcel.CacheInfo.class, app.parcel.CacheInfoEncoder.INSTANCE);
        registry.a(app.parcel.BatchSummary.class, app.parcel.BatchSummaryEncoder.INSTANCE);
        registry.a(app.parcel.FeatureInfo.class, app.parcel.FeatureInfoEncoder.INSTANCE);
        registry.a(app.parcel.GraphInfo.class, app.parcel.GraphInfoEncoder.INSTANCE);
        registry.a(app.parcel.AttemptInfo.class, app.parcel.AttemptInfoEncoder.INSTANCE);
        registry.a(app.parcel.DelegateInfo.class, app.parcel.DelegateInfoEncoder.INSTANCE);
        registry.a(app.parcel.BackendInfo.class, app.parcel.BackendInfoEncoder.INSTANCE);
        registry.a(app.parcel.ClientState.class, app.parcel.ClientStateEncoder.INSTANCE);
        registry.a(app.parcel.IndexSchema.class, app.parcel.IndexSchemaEncoder.INSTANCE);
        registry.a(app.parcel.GestureInfo.class, app.parcel.GestureInfoEncoder.INSTANCE);
        registry.a(app.parcel.FocusInfo.class, app.parcel.FocusInfoEncoder.INSTANCE);
        registry.a(app.parcel.CompositeSchema.class, app.parcel.CompositeSchemaEncoder.INSTANCE);
        registry.a(app.parcel.DefaultFormatRoute.class, app.parcel.DefaultFormatRouteSpec.INSTANCE);
        // Applier partner with a single tag-1 descriptor.
        registry.a(app.parcel.ScanDetails.class, app.parcel.ScanDetailsApplier.INSTANCE);
        registry.a(app.parcel.SecondaryFormatRoute.class, app.parcel.SecondaryFormatRouteSpec.INSTANCE);
        registry.a(app.parcel.PrimaryFormatRoute.class, app.parcel.PrimaryFormatRouteSpec.INSTANCE);
        registry.a(app.parcel.CameraInfo.class, app.parcel.CameraInfoEncoder.INSTANCE);
        registry.a(app.parcel.BrightnessInfo.class, app.parcel.BrightnessInfoEncoder.INSTANCE);
        registry.a(app.parcel.CodecInfo.class, app.parcel.CodecInfoEncoder.INSTANCE);
        registry.a(app.parcel.DecoderInfo.class, app.parcel.DecoderInfoEncoder.INSTANCE);
        registry.a(app.parcel.ExposureInfo.class, app.parcel.ExposureInfoEncoder.INSTANCE);
        registry.a(app.parcel.StorageInfo.class, app.parcel.StorageInfoEncoder.INSTANCE);
        // The partner is StoryLayerHolder, the only partner in this list whose name ends in
        // Holder.
        registry.a(app.parcel.StoryLayer.class, app.parcel.StoryLayerHolder.INSTANCE);
        registry.a(app.parcel.ThreadInfo.class, app.parcel.ThreadInfoEncoder.INSTANCE);
        registry.a(app.parcel.AdapterInfo.class, app.parcel.AdapterInfoEncoder.INSTANCE);
        registry.a(app.parcel.BoundsInfo.class, app.parcel.BoundsInfoEncoder.INSTANCE);
        registry.a(app.parcel.EmptyQuotaHolder.class, app.parcel.EmptyQuotaHolderEncoder.INSTANCE);
        registry.a(app.parcel.SecondaryEqualityStub.class, app.parcel.SecondaryEqualityStubEncoder.INSTANCE);
        registry.a(app.parcel.FilterInfo.class, app.parcel.FilterInfoEncoder.INSTANCE);
        registry.a(app.parcel.GridInfo.class, app.parcel.GridInfoEncoder.INSTANCE);
        registry.a(app.parcel.HintInfo.class, app.parcel.HintInfoEncoder.INSTANCE);
        registry.a(app.parcel.IdentifierInfo.class, app.parcel.IdentifierInfoEncoder.INSTANCE);
        registry.a(app.parcel.SessionData.class, app.parcel.SessionEncoder.INSTANCE);
        registry.a(app.parcel.ProfileData.class, app.parcel.ProfileEncoder.INSTANCE);
        registry.a(app.parcel.AreaInfo.class, app.parcel.AreaInfoEncoder.INSTANCE);
        registry.a(app.parcel.BoundingBox.class, app.parcel.BoundingBoxEncoder.INSTANCE);
        registry.a(app.parcel.ContentInfo.class, app.parcel.ContentInfoEncoder.INSTANCE);
        registry.a(app.parcel.EnvironmentInfo.class, app.parcel.EnvironmentInfoEncoder.INSTANCE);
        registry.a(app.parcel.DisplayInfo.class, app.parcel.DisplayInfoEncoder.INSTANCE);
        registry.a(app.parcel.FlashInfo.class, app.parcel.FlashInfoEncoder.INSTANCE);
    }
}
