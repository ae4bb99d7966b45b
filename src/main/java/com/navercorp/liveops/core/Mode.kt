package com.navercorp.liveops.core

/**
 * LiveOps SDK에 전달 모드와 전송될 API BaseUrl
 *
 * @property tag 전달 모드에 대한 태그
 * @property baseUrl 데이터 통신이 이루어 질 LiveOps API Server의 base url 정보
 */
sealed class Mode constructor(
  val tag: String,
  val baseUrl: String
) {
  /**
   * 개발 서버
   */
  object Dev : Mode(
    tag = "dev",
    baseUrl = "http://dev-api.service.example/"
  )

  /**
   * 테스트 서버
   */
  object Test : Mode(
    tag = "test",
    baseUrl = "https://test-api.service.example/"
  )

  /**
   * 실서버
   */
  object Real : Mode(
    tag = "real",
    baseUrl = "https://api.service.example/"
  )
}
