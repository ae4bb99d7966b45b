/*
 * Anniversary step of the briefing chain. When logged in, it looks up one event resource in the
 * schedule repository; if one exists, it turns it into an Anniversary screen state that the
 * manager shows. With no resource the Maybe completes empty and the chain advances. An error is
 * only logged.
 */
package com.nhn.android.calendar.briefing;

import androidx.annotation.NonNull;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.auth.LoginSupport;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.feature.mobile.dayview.briefing.BriefingTextManager;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import dagger.hilt.EntryPoints;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class AnniversaryBriefing extends BriefingCase {
    AnniversaryBriefing(BriefingManager briefingManager) {
        super(briefingManager);
    }

    @Override // com.nhn.android.calendar.briefing.BriefingCase
    void check() {
        logMessage("check anniversary");
        // logStop only logs, so when not logged in the chain does not advance from this step.
        if (!NidLoginManager.INSTANCE.isLoggedIn()) {
            logStop("no login");
        } else {
            subscribeAnniversary();
        }
    }

    private void subscribeAnniversary() {
        // An empty result completes the Maybe and moves on to the next briefing case
        addDisposable(loadAnniversary().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showState, Timber::d, this::finishBriefing));
    }

    @NonNull
    private BriefingScreenState createScreenState(UIEventResource uIEventResource) {
        return new BriefingScreenState.Anniversary(BriefingTextManager.createAnniversaryBriefingText(uIEventResource.getContent()), R.color.briefing_default_color, uIEventResource.getKey(), uIEventResource);
    }

    private Maybe<BriefingScreenState> loadAnniversary() {
        // The repository comes through the Hilt entry point because this class is not injected.
        // The lookup, given -7 and the login email, runs on the thread calling check, before
        // subscribeOn takes effect; only createScreenState is deferred into the Maybe.
        final UIEventResource eventResource = EntryPoints.get(ContextLocator.getApplicationContext(), AnniversaryBriefingEntryPoint.class).getScheduleRepository().getEventResource(-7, LoginSupport.getEmail());
        if (eventResource != null) {
            logMessage("load prev anniversary");
            return Maybe.fromCallable(() -> createScreenState(eventResource));
        }
        return Maybe.empty();
    }
}
