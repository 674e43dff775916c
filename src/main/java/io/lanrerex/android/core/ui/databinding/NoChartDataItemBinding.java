/*
 * Inflates the no_chart_data_item layout and binds its two text views to a FrameLayout root.
 * inflate attaches the tree to parent only when asked, then requires already_reported_text and
 * report_me_senpai to be present, in that order. The first one not found is named in a
 * NullPointerException built from its resource name.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class NoChartDataItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView alreadyReportedText;

    public final TextView reportMeText;

    public NoChartDataItemBinding(FrameLayout rootView, TextView alreadyReportedText,
            TextView reportMeText) {
        this.root = rootView;
        this.alreadyReportedText = alreadyReportedText;
        this.reportMeText = reportMeText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static NoChartDataItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.no_chart_data_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            id = R.id.already_reported_text;
            TextView alreadyReportedText = ViewBindings.findChildViewById(rootView, id);
            if (alreadyReportedText == null) {
                break missingId;
            }

            // The reportMeText field is filled from this id. The field name and the id differ, so
            // a search by either name alone finds only one side.
            id = R.id.report_me_senpai;
            TextView reportMeText = ViewBindings.findChildViewById(rootView, id);
            if (reportMeText == null) {
                break missingId;
            }

            return new NoChartDataItemBinding((FrameLayout) rootView, alreadyReportedText,
                    reportMeText);
        }
        // This is reached only through a break, when id still holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
