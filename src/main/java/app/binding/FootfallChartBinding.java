/*
 * Gives typed access to a footfall chart card under a ConstraintLayout root. Its children are a
 * BarChart, three filter Spinners for date range, interval and zone, the card itself, a last sync
 * text, and a provider text and logo. inflate builds the tree and passes it to bind, which
 * resolves the eight children one after another and builds the binding only when every one is
 * present. A missing child makes bind throw a NullPointerException carrying that child's resource
 * name, so the first absent one in lookup order is the one reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

public final class FootfallChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BarChart chart;

    @NonNull
    public final Spinner filterDateRange;

    @NonNull
    public final Spinner filterInterval;

    @NonNull
    public final Spinner filterZone;

    @NonNull
    public final MaterialCardView graphCard;

    @NonNull
    public final TextView lastSync;

    @NonNull
    public final TextView providedBy;

    @NonNull
    public final ImageView providerLogo;

    private FootfallChartBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
            @NonNull Spinner filterDateRange, @NonNull Spinner filterInterval,
            @NonNull Spinner filterZone, @NonNull MaterialCardView graphCard,
            @NonNull TextView lastSync, @NonNull TextView providedBy,
            @NonNull ImageView providerLogo) {
        this.rootView = rootView;
        this.chart = chart;
        this.filterDateRange = filterDateRange;
        this.filterInterval = filterInterval;
        this.filterZone = filterZone;
        this.graphCard = graphCard;
        this.lastSync = lastSync;
        this.providedBy = providedBy;
        this.providerLogo = providerLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FootfallChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; addView then attaches it
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.footfall_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FootfallChartBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        // Lookups run in constructor parameter order. If only filter_zone and last_sync were
        // missing, the walk would pass chart and both earlier spinners, stop at filter_zone and
        // never reach last_sync.
        missingId: {
            BarChart chart = ViewBindings.findChildViewById(rootView, R.id.chart);
            if (chart == null) {
                id = R.id.chart;
                break missingId;
            }

            Spinner filterDateRange = ViewBindings.findChildViewById(rootView, R.id.filter_date_range);
            if (filterDateRange == null) {
                id = R.id.filter_date_range;
                break missingId;
            }

            Spinner filterInterval = ViewBindings.findChildViewById(rootView, R.id.filter_interval);
            if (filterInterval == null) {
                id = R.id.filter_interval;
                break missingId;
            }

            Spinner filterZone = ViewBindings.findChildViewById(rootView, R.id.filter_zone);
            if (filterZone == null) {
                id = R.id.filter_zone;
                break missingId;
            }

            MaterialCardView graphCard = ViewBindings.findChildViewById(rootView, R.id.graph_card);
            if (graphCard == null) {
                id = R.id.graph_card;
                break missingId;
            }

            TextView lastSync = ViewBindings.findChildViewById(rootView, R.id.last_sync);
            if (lastSync == null) {
                id = R.id.last_sync;
                break missingId;
            }

            TextView providedBy = ViewBindings.findChildViewById(rootView, R.id.provided_by);
            if (providedBy == null) {
                id = R.id.provided_by;
                break missingId;
            }

            ImageView providerLogo = ViewBindings.findChildViewById(rootView, R.id.provider_logo);
            if (providerLogo == null) {
                id = R.id.provider_logo;
                break missingId;
            }

            // The root cast runs only after all lookups succeed, so a wrong root type surfaces as
            // ClassCastException rather than a missing-ID error. The exception is a root that is
            // not a ViewGroup, which already fails at the first lookup.
            return new FootfallChartBinding((ConstraintLayout) rootView, chart, filterDateRange,
                    filterInterval, filterZone, graphCard, lastSync, providedBy, providerLogo);
        }
        // getResourceName turns the stored integer ID into a readable package, type and entry name
        // for the message; it throws Resources.NotFoundException instead for an ID these resources
        // do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
