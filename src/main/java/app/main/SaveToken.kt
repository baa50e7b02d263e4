package app.main

import app.analytics.AnalyticsEventFactory

/**
 * 토큰 저장 / Save Token
 *
 * 토큰을 로컬에 저장하고 등록 이벤트를 추적합니다.
 *
 * 처리 내용:
 * 1. 토큰이 변경된 경우에만 저장
 * 2. 토큰 등록 이벤트 추적
 *
 * Stores the token locally and tracks a registration event.
 *
 * Processing steps:
 * 1. Store token only if it has changed
 * 2. Track token registration event
 */
internal suspend inline fun MainViewModel.SaveToken(token: String) {
    // The registration event is tracked on every call, even when the token is unchanged and
    // nothing is saved.
    val info = sessionCache
    // 토큰이 변경된 경우에만 저장
    // Store token only if it has changed
    if (token != info.getToken()) info.saveToken(token)

    /*
        [EN] Track the token registration event.
        [KR] 토큰 등록 이벤트를 추적.
    */
    AnalyticsEventFactory.createRegistrationEvent(token)
        .also { analyticsEventRepository.saveEvent(it, false) }
}
