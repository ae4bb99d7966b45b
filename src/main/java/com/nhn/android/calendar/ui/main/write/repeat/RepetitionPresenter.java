package com.nhn.android.calendar.ui.main.write.repeat;

import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.ui.main.write.WriteType;

import timber.log.Timber;

class RepetitionPresenter implements RepetitionContract.Presenter {
    /**
     * Fixed at construction. The three is...WriteType checks compare it by identity against enum
     * constants, so at most one of them is true.
     */
    private final WriteType writeType;
    private Repetition repetition;

    public Repetition getRepetition() {
        return repetition;
    }

    public void setRepetition(Repetition repetition) {
        this.repetition = repetition;
    }

    RepetitionPresenter(WriteType writeType) {
        this.writeType = writeType;
    }

    @Override
    public boolean isEventWriteType() {
        return writeType == WriteType.EVENT;
    }

    @Override
    public boolean isTodoWriteType() {
        return writeType == WriteType.TODO;
    }

    @Override
    public boolean isAnniversaryWriteType() {
        return writeType == WriteType.ANNIVERSARY;
    }
    
    @Override
    public void loadData() {
        // Null here means the hosting activity has not yet supplied data through setRepetition.
        if (repetition == null) {
            Timber.d("Need to set up data from activity.");
            return;
        }
        applyRepetition();
    }

    private void applyRepetition() {
        switch (writeType) {
            default:
                return;
        }
    }

}
