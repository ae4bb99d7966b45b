/*
 * Adapts the notice manager for the archive screen: it adds archive and body flags to the request
 * URL, sets each notice's visible flag by OS version whenever the list is replaced, and hands the
 * list to a single registered listener. The instance2 singleton is created on demand with quiet
 * mode off. It is discarded after delivering, so each load needs a new getInstance2 and
 * setListener before requesting.
 */
package com.nhn.android.navernotice;

import java.util.List;

public class NaverNoticeArchiveManager extends NaverNoticeManager {

    // 아카이브 요청 결과 코드.
    public static final long RESULT_SUCCESS = 0L;
    public static final long RESULT_NETWORK_ERROR = 1L;
    public static final long RESULT_SERVER_ERROR = 2L;

    private static final String ARCHIVE_QUERY = "&archive=Y&includeBody=Y";

    /**
     * 서버 응답 완료를 전달하는 인터페이스.
     */
    public interface CompletedNaverNoticeArchive {
        public void onArchiveLoaded(Long id, List<NaverNoticeData> list);
    }

    private static NaverNoticeArchiveManager instance2;

    private CompletedNaverNoticeArchive archiveListener;

    public static NaverNoticeArchiveManager getInstance2() {
        return instance2 == null ? createInstance2() : instance2;
    }

    private static NaverNoticeArchiveManager createInstance2() {
        instance2 = new NaverNoticeArchiveManager();
        instance2.setQuietMode(false);

        // This is a JVM-wide system property read by SAX's XMLReaderFactory, so it affects XML
        // readers created anywhere in the process.
        System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
        return instance2;
    }

    private void refreshNoticeFlags() {
        // Every notice is reset to hidden first, so only those that currently pass
        // matchesOsVersion end up visible.
        if ((this.noticeList == null) || (this.noticeList.size() <= 0)) {
            return;
        }
        
        int size = this.noticeList.size();

        for (int i = 0; i < size; i++) {
            NaverNoticeData notice = this.noticeList.get(i);
            notice.setVisible(false);

            if (matchesOsVersion(notice)) {
                notice.setVisible(true);
            }
        }
    }

    @Override
    protected void showNotices() {

        if (this.archiveListener != null) {
            this.archiveListener.onArchiveLoaded(NaverNoticeArchiveManager.RESULT_SUCCESS,
                    this.noticeList);
            // Clearing both the listener and instance2 makes each manager deliver at most once,
            // and the next getInstance2 builds a new one.
            this.archiveListener = null;
            instance2 = null;
        }
    }

    public void setListener(CompletedNaverNoticeArchive listener) {
        this.archiveListener = listener;
    }

    @Override
    protected String buildNoticeUrl() {

        StringBuilder urlBuf = new StringBuilder(super.buildNoticeUrl());
        urlBuf.append(ARCHIVE_QUERY);

        return urlBuf.toString();
    }

    @Override
    public void setNoticeList(List<NaverNoticeData> noticeList) {
        this.noticeList = noticeList;

        refreshNoticeFlags();
    }
}
