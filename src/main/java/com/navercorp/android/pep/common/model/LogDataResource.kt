/*
 * Holds one immutable record of canvas, trigger, bucket, session and content fields, plus two
 * optional flags.
 */
package com.navercorp.android.pep.common.model

data class LogDataResource(
	val canvasId: String,
	val triggerId: String,
	val triggerTs: Long,
	val bucket: String,
	val airsSessionId: String,
	val airsBucket: String,
	val contentId: String,
	val contentViewTs: Long,
	val contentCat: String,
	val cached: Boolean?,
	val other: Boolean?
)
