/*
 * Builds a flat, string-keyed parameter map that describes one timed user action, for reporting to
 * a tracker. A Builder collects the optional fields: name, type, start and end times, sub-spans,
 * five dimensions, five KPIs and extra text. build() then freezes them into an immutable
 * ActionTrace. Each Span is turned into its own small map, which uses the same key names as the
 * top level for start, end and extra. toString() derives the elapsed time from the stored start
 * and end.
 */
package com.nhn.android.calendar.support.performance

/**
 * The constructor is private, so the Builder is the only way to make an instance, and every
 * instance holds every known key.
 */
class ActionTrace private constructor(val parameters: Map<String, Any?>) {
    /**
     * All fields are nullable, and build() copies them into a span map unchecked, so a missing
     * value stays a null entry.
     */
    data class Span(
        val name: String?,
        val start: Long?,
        val end: Long?,
        val extra: String?,
    )

    /**
     * Setters return the builder for chaining. Any field never set stays null and still appears in
     * the built map under its key.
     */
    class Builder {
        private var actionName: String? = null
        private var actionType: String? = null
        private var start: Long? = null
        private var end: Long? = null
        private var spans: List<Span>? = null

        /**
         * There are five free-form string slots and five integer KPI slots below. Their meaning is
         * chosen by each caller, for example kpi_1 holds the result count for monthly schedule
         * loads.
         */
        private var dimension1: String? = null
        private var dimension2: String? = null
        private var dimension3: String? = null
        private var dimension4: String? = null
        private var dimension5: String? = null

        private var kpi1: Int? = null
        private var kpi2: Int? = null
        private var kpi3: Int? = null
        private var kpi4: Int? = null
        private var kpi5: Int? = null

        private var extra: String? = null

        fun setActionName(actionName: String): Builder {
            this.actionName = actionName

            return this
        }

        fun setActionType(actionType: String): Builder {
            this.actionType = actionType

            return this
        }

        fun setStart(start: Long): Builder {
            this.start = start

            return this
        }

        fun setEnd(end: Long): Builder {
            this.end = end

            return this
        }

        fun setSpans(spans: List<Span>): Builder {
            this.spans = spans

            return this
        }

        fun setDimension1(dimension1: String): Builder {
            this.dimension1 = dimension1

            return this
        }

        fun setDimension2(dimension2: String): Builder {
            this.dimension2 = dimension2

            return this
        }

        fun setDimension3(dimension3: String): Builder {
            this.dimension3 = dimension3

            return this
        }

        fun setDimension4(dimension4: String): Builder {
            this.dimension4 = dimension4

            return this
        }

        fun setDimension5(dimension5: String): Builder {
            this.dimension5 = dimension5

            return this
        }

        fun setKpi1(kpi1: Int): Builder {
            this.kpi1 = kpi1

            return this
        }

        fun setKpi2(kpi2: Int): Builder {
            this.kpi2 = kpi2

            return this
        }

        fun setKpi3(kpi3: Int): Builder {
            this.kpi3 = kpi3

            return this
        }

        fun setKpi4(kpi4: Int): Builder {
            this.kpi4 = kpi4

            return this
        }

        fun setKpi5(kpi5: Int): Builder {
            this.kpi5 = kpi5

            return this
        }

        fun setExtra(extra: String): Builder {
            this.extra = extra

            return this
        }

        /**
         * The spans are converted first, so the top-level map stores a list of plain maps instead
         * of Span objects. When no spans were set, the spans entry is null rather than an empty
         * list.
         */
        fun build(): ActionTrace {
            val spans = spans?.map { span ->
                mapOf(
                    NAME_KEY to span.name,
                    START_KEY to span.start,
                    END_KEY to span.end,
                    EXTRA_KEY to span.extra,
                )
            }
            // The keys are all distinct, so none of the entries overwrite each other. Null values
            // are kept here, and the tracking code drops them later.
            val parameters = mapOf(
                ACTION_NAME_KEY to actionName,
                ACTION_TYPE_KEY to actionType,
                START_KEY to start,
                END_KEY to end,
                SPANS_KEY to spans,
                DIMENSION_1_KEY to dimension1,
                DIMENSION_2_KEY to dimension2,
                DIMENSION_3_KEY to dimension3,
                DIMENSION_4_KEY to dimension4,
                DIMENSION_5_KEY to dimension5,
                KPI_1_KEY to kpi1,
                KPI_2_KEY to kpi2,
                KPI_3_KEY to kpi3,
                KPI_4_KEY to kpi4,
                KPI_5_KEY to kpi5,
                EXTRA_KEY to extra,
            )

            return ActionTrace(parameters)
        }
    }

    /**
     * This is the same constant for every instance, so the trace name does not set one action
     * apart from another.
     */
    val traceName = ACTION_TRACE_NAME

    override fun toString(): String {
        val name = traceName
        val parameters = parameters
        // Start and end go through toString() and then toLong(). A missing value becomes "null",
        // which toLong() rejects with NumberFormatException, so printing needs both times set. For
        // example, start 1000 and end 1250 give a speed of 250.
        val speed = parameters[END_KEY].toString().toLong() - parameters[START_KEY].toString().toLong()

        return """
            name: $name,
            parameters: $parameters 
            speed: $speed ms
        """.trimIndent()
    }

    /**
     * These key constants are public, so other code can read entries of parameters by the same
     * names that build() writes.
     */
    companion object {
        private const val ACTION_TRACE_NAME = "action_trace"

        const val ACTION_NAME_KEY = "action_name"
        const val ACTION_TYPE_KEY = "action_type"
        const val START_KEY = "start"
        const val END_KEY = "end"
        const val SPANS_KEY = "spans"
        const val DIMENSION_1_KEY = "dimension_1"
        const val DIMENSION_2_KEY = "dimension_2"
        const val DIMENSION_3_KEY = "dimension_3"
        const val DIMENSION_4_KEY = "dimension_4"
        const val DIMENSION_5_KEY = "dimension_5"
        const val KPI_1_KEY = "kpi_1"
        const val KPI_2_KEY = "kpi_2"
        const val KPI_3_KEY = "kpi_3"
        const val KPI_4_KEY = "kpi_4"
        const val KPI_5_KEY = "kpi_5"
        const val EXTRA_KEY = "extra"
        const val NAME_KEY = "name"
    }
}
