/*
 * Carries an activity's result code and optional Intent and moves them through a Parcel;
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR hands each
 * parcel to that constructor.
 */
package app.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {

    public final int resultCode;
    public final Intent data;

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {

        @Override
        public final ActivityResult createFromParcel(Parcel parcel) {
            return new ActivityResult(parcel);
        }

        @Override
        public final ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

    public ActivityResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    public int describeContents() {
        return 0;
    }

    // Names the two standard codes: -1 prints as RESULT_OK, 0 as RESULT_CANCELED, and anything
    // else as its number, so code 5 with no Intent gives "ActivityResult{resultCode=5,
    // data=null}".
    public String toString() {
        String intValue;
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int code = this.resultCode;
        if (code == -1) {
            intValue = "RESULT_OK";
        } else if (code != 0) {
            intValue = String.valueOf(code);
        } else {
            intValue = "RESULT_CANCELED";
        }
        sb.append(intValue);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    // Layout is the code, then a 1 or 0 flag for whether an Intent follows, then the Intent only
    // when present.
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        int hasData = 1;
        if (intent == null) {
            hasData = 0;
        }
        parcel.writeInt(hasData);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }

    public ActivityResult(Parcel parcel) {
        Intent intent;
        boolean hasData;
        this.resultCode = parcel.readInt();
        // Any nonzero flag counts as present; reading an Intent after a 0 flag would consume bytes
        // that belong to whatever the parcel holds next.
        if (parcel.readInt() != 0) {
            hasData = true;
        } else {
            hasData = false;
        }
        if (hasData) {
            intent = Intent.CREATOR.createFromParcel(parcel);
        } else {
            intent = null;
        }
        this.data = intent;
    }
}
