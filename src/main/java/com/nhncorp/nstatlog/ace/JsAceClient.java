package com.nhncorp.nstatlog.ace;

import android.webkit.JavascriptInterface;

/**
 * Methods are exposed to WebView JavaScript. Each call is forwarded to the delegator's request,
 * tagged with the last jsLibraryVersion as "vs".
 */
public class JsAceClient {

	/**
	 * Stays null until setJsLibraryVersion is called; while it is null the vs parameter is
	 * omitted.
	 */
	private String jsLibraryVersion;
	private AceClient delegator;

	public JsAceClient(AceClient delegator) {
		super();
		this.delegator = delegator;
	}

	/** 고객 방문 페이지 로그 기록 전송 */
	@JavascriptInterface
	public void site(String screenName) {
		AceFields fields = new AceFields(LogType.SITE, screenName).withJsLibraryVersion(jsLibraryVersion);
		delegator.request(fields);
	}

	/** 시간 로그 기록 전송 */
	@JavascriptInterface
	public void timing(String screenName, String eCategory, String eAction, double eValue) {
		// JavaScript numbers arrive as double, so 3 is sent as "3.0".
		AceFields fields = new AceFields(LogType.TIMING, screenName)
			.withEventCategory(eCategory)
			.withEventAction(eAction)
			.withEventValue(String.valueOf(eValue))
			.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(fields);
	}

	/**
	 * 주문 등록 : JS로 받은 내용을 JSON 문자열로 전송.
	 *
	 * @param screenName 지표 구분의 기준 ( 예: A메인, A서브1, B메인 등 )
	 * @param productId 상품 ID
	 * @param productName 상품명
	 * @param count 수량
	 * @param price 금액
	 */
	@JavascriptInterface
	public void ecommerce(String screenName, String orderId,
			String productId, String productName, int count, long price) {
		// Uses a one-element array so the JSON matches AceClient's multi-order format:
		// [{"oid":...}].
		OrderField[] orders = {
			new OrderField()
				.withOrderId(orderId)
				.withProductId(productId)
				.withProductName(productName)
				.withCount(count)
				.withPrice(price)
		};
		// Goes through this class's ecommerce, not the delegator's, so jsLibraryVersion is
		// attached.
		ecommerce(screenName, delegator.buildEcommerceOrdersContent(orders));
	}

	/**
	 * 주문 등록 : js로 전달받은 정보 바탕으로 모든 필드 세팅.
	 * @param screenName 지표 구분의 기준 ( 예: A메인, A서브1, B메인 등 )
	 * @param orders 상품 정보
	 */
	@JavascriptInterface
	public void ecommerce(String screenName, String orders) {
		AceFields fields = new AceFields(LogType.ECOMMERCE, screenName)
			.withOrder(orders)
			.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(fields);
	}

	/** 캠페인 작업 로그 기록 전송 */
	@JavascriptInterface
	public void campaign(String screenName, String campaignName,
			String campaignSource, String campaignMedia) {
		campaign(screenName, campaignName, campaignSource, campaignMedia, null);
	}

	/** 캠페인 작업 로그 기록 전송 */
	@JavascriptInterface
	public void campaign(String screenName, String campaignName, String campaignSource, String campaignMedia, String body) {
		AceFields fields = new AceFields(LogType.CAMPAIGN, screenName)
			.withCampaignName(campaignName)
			.withCampaignSource(campaignSource)
			.withCampaignMedia(campaignMedia)
			.withEventValue(body)
			.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(fields);
	}

	/** 사용자 정의 로그 (또는 일반 이벤트) 기록 전송 */
	@JavascriptInterface
	public void event(String screenName, String eCategory, String eAction) {
		event(screenName, eCategory, eAction, null);
	}

	/** 사용자 정의 로그 (또는 일반 이벤트) 기록 전송 */
	@JavascriptInterface
	public void event(String screenName, String eCategory, String eAction, String eValue) {
		AceFields fields = new AceFields(LogType.EVENT, screenName)
			.withEventCategory(eCategory)
			.withEventAction(eAction)
			.withEventValue(eValue)
			.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(fields);
	}

	/** 에러 발생 로그 기록 전송 */
	@JavascriptInterface
	public void exception(String screenName, String eCategory, String eAction) {
		exception(screenName, eCategory, eAction, null);
	}

	/** 에러 발생 로그 기록 전송 */
	@JavascriptInterface
	public void exception(String screenName, String eCategory, String eAction, String eValue) {
		AceFields fields = new AceFields(LogType.EXCEPTION, screenName)
			.withEventCategory(eCategory)
			.withEventAction(eAction)
			.withEventValue(eValue)
			.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(fields);
	}

	/** 이후 로그에 함께 보낼 JS 라이브러리 버전 설정 */
	@JavascriptInterface
	public void setJsLibraryVersion(String version) {
		this.jsLibraryVersion = version;
	}

	/** nClick 로그 기록 전송 */
	@JavascriptInterface
	public void nClick(String screenName, String eCategory, String eAction, String eValue) {
		AceFields fields = new AceFields(LogType.NCLICK, screenName)
			.withEventCategory(eCategory)
			.withEventAction(eAction)
			.withEventValue(eValue)
			.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(fields);
	}

	/**
	 * Lets page script check Wi-Fi or WiMAX connectivity through the delegator.
	 */
	@JavascriptInterface
	public boolean isWifiConnected() {
		return delegator.isWifiConnected();
	}
}
