package com.obsatro.sdk.log

/**
 * Native logging core: filters log messages by priority and forwards them to a log sink.
 */
public class LogCore : LogFilter {
    override fun setDefaultLogPriority(priority: LogPriority): LogFilter {
        // Native code receives the enum ordinal, so the declaration order of LogPriority must
        // match the native levels. No native instance pointer is passed, so every LogCore shares
        // this setting.
        FrameworkLoggingCoreSdkJNI.SwigLogCore_SetLogLevel(priority.ordinal)
        return this
    }

    override fun isFiltered(
        logId: String,
        priority: LogPriority
    ): Boolean = FrameworkLoggingCoreSdkJNI.SwigLogCore_IsFiltered(logId, priority.ordinal)

    public companion object {
        /**
         * Replaces the log sink with a custom log sink.
         *
         * @param sink An instance of LogSinkInterface, or null
         *
         */
        public fun setLogSink(sink: LogSinkInterface?) {
            // The field keeps a Kotlin reference to the adapter for as long as native code holds
            // its pointer; null removes the custom sink.
            adapterLogSink =
                if (sink == null) null else AdapterLogSinkInterface(logSink = sink)

            frameworkLoggingCoreSetInstanceWrapper(adapterLogSink)
        }

        /**
         * Returns a [LogFilter]
         *
         */
        public fun getFilter(): LogFilter = LogCore()

        private var adapterLogSink: AdapterLogSinkInterface? = null

        private fun frameworkLoggingCoreSetInstanceWrapper(instance: SwigLogSinkInterface?) {
            FrameworkLoggingCoreSdkJNI.SwigLogCore_frameworkLoggingCoreSetInstanceWrapper(
                SwigLogSinkInterface.getCPtr(instance),
                instance
            )
        }
    }

    /**
     * Adaptor of [LogSinkInterface].
     *
     * [SwigLogSinkInterface] is abstract class.
     * Pass-through call to abstract method [SwigLogSinkInterface.log].
     *
     */
    private class AdapterLogSinkInterface(private val logSink: LogSinkInterface) :
        SwigLogSinkInterface() {
        override fun log(logId: String, logLevel: Int, logMessage: String) {
            // A level outside the LogPriority ordinals throws ArrayIndexOutOfBoundsException here.
            logSink.log(
                logId,
                LogPriority.values()[logLevel],
                logMessage
            )
        }
    }
}
