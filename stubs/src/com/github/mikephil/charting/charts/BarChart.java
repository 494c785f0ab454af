/*
 * Stand-in for MPAndroidChart's (com.github.mikephil.charting, not served here) BarChart: draws the bar
 * data it is given on its Canvas (bars, value labels, axes with their labels and grid lines, legend),
 * shows a window of the x range that a drag scrolls, and selects a bar on a tap (highlight colour,
 * marker, listener). Bars grow in with animateXY. It does not zoom.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    // the edges of the plot, also indexes of its insets
    private static final int LEFT = 0;
    private static final int TOP = 1;
    private static final int RIGHT = 2;
    private static final int BOTTOM = 3;
    private static final float TEXT_SIZE_DP = 10f;
    private static final float PAD_DP = 4f;
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int GRID_COLOR = Color.LTGRAY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * MPAndroidChart draws the description text at the chart's bottom right by default; this one
     * stores it but never draws it.
     */
    private Description description = new Description();
    private BarData data;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerDragEnabled = true;
    /**
     * MPAndroidChart leaves the grid background off until setDrawGridBackground(true) is called;
     * this one draws it unless it is turned off.
     */
    private boolean drawGridBackground = true;
    private boolean fitBars;
    private float extraRightOffset;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private Highlight highlight;
    private BarEntry highlighted;

    // the value ranges and the plot area of the last layout; viewStart is the first x value in view
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float visibleRange = 1f;
    private float viewStart = Float.NaN;
    private final RectF content = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                select(e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // In MPAndroidChart a drag highlights only while the chart is fully zoomed out and
                // scrolls otherwise. Here, while this flag is true (its default in both), a drag
                // always selects, so a window narrowed by setVisibleXRangeMaximum can then move
                // only through moveViewToAnimated.
                if (highlightPerDragEnabled) {
                    select(e2.getX(), e2.getY(), false);
                } else {
                    scrollView(isHorizontal() ? -distanceY : distanceX);
                }
                return true;
            }
        });
    }

    /** Whether the x axis runs upwards and the bars grow to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        viewStart = Float.NaN;
        invalidate();
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /** True: a drag selects the bars it passes; false: a drag scrolls the x range. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** These charts never zoom, so there is nothing to turn off. */
    public void setPinchZoom(boolean enabled) {
    }

    /** These charts never zoom, so there is nothing to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public MarkerView getMarker() {
        return marker;
    }

    /** Drawn at the selected bar. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** The x range shown at least (when the data spans it). */
    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    /** The x range shown at most; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Borders are drawn only when turned on, which the app never does: nothing to colour. */
    public void setBorderColor(int color) {
    }

    /** Widens the x range by half a bar on each side so that the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /** Room in dp right of the plot. */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Reveals the bars one after another over durationMillisX and grows them over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // MPAndroidChart's animateXY(int, int) eases both phases linearly; these ValueAnimators
        // keep their default accelerate-decelerate interpolator, so bars speed up and then slow
        // down.
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        x.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        y.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        x.start();
        y.start();
    }

    /** Scrolls the x range so that it starts at xValue (or as near as the data allows). */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        calcRanges();
        float target = Math.max(xMin, Math.min(xValue, xMax - visibleRange));
        ValueAnimator move = ValueAnimator.ofFloat(viewStart, target).setDuration(duration);
        move.addUpdateListener(animation -> {
            viewStart = (float) animation.getAnimatedValue();
            invalidate();
        });
        move.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void calcRanges() {
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = 0f;
        float dataYMax = 0f;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    dataXMin = Math.min(dataXMin, e.getX());
                    dataXMax = Math.max(dataXMax, e.getX());
                    dataYMin = Math.min(dataYMin, e.getY());
                    dataYMax = Math.max(dataYMax, e.getY());
                }
            }
        }
        if (dataXMin > dataXMax) {
            dataXMin = 0f;
            dataXMax = 0f;
        }
        float pad = fitBars && data != null ? data.getBarWidth() / 2f : 0f;
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? dataXMin - pad : xAxis.getAxisMinimum();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? dataXMax + pad : xAxis.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1f;
        // the bars belong to the left axis; the right one labels the same range
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? dataYMin : axisLeft.getAxisMinimum();
        yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? dataYMax + (dataYMax - yMin) * 0.1f : axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1f;
        float range = xMax - xMin;
        visibleRange = Math.max(Math.min(range, visibleXRangeMaximum), Math.min(range, visibleXRangeMinimum));
        viewStart = Float.isNaN(viewStart) ? xMin : Math.max(xMin, Math.min(viewStart, xMax - visibleRange));
    }

    /** The label values of an axis from min to max: a round step, at least the granularity. */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        if (max <= min || axis.getLabelCount() <= 0) return values;
        double raw = (max - min) / axis.getLabelCount();
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        step = Math.max(step, axis.getGranularity());
        double first = axis.isCenterAxisLabelsEnabled()
                ? Math.floor(min / step) * step + step / 2
                : Math.ceil(min / step) * step;
        double tolerance = step * 1e-3;
        for (double v = first; v <= max + tolerance && values.size() < 1000; v += step) {
            if (v >= min - tolerance) values.add((float) v);
        }
        return values;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The pixel of an x value along the x axis. */
    private float xPixel(float x) {
        float f = (x - viewStart) / visibleRange;
        return isHorizontal() ? content.bottom - f * content.height() : content.left + f * content.width();
    }

    /** The pixel of a y value along the y axes. */
    private float yPixel(float y) {
        float f = (y - yMin) / (yMax - yMin);
        return isHorizontal() ? content.left + f * content.width() : content.bottom - f * content.height();
    }

    /** The screen point (x, y) of a value pair. */
    private float[] point(float x, float y) {
        return isHorizontal() ? new float[]{yPixel(y), xPixel(x)} : new float[]{xPixel(x), yPixel(y)};
    }

    private RectF barRect(BarEntry e) {
        float[] a = point(e.getX() - data.getBarWidth() / 2f, 0f);
        float[] b = point(e.getX() + data.getBarWidth() / 2f, e.getY() * phaseY);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    private String label(AxisBase axis, float value) {
        String label = axis.getValueFormatter().getAxisLabel(value, axis);
        return label != null ? label : "";
    }

    /** Room at the edge of the plot for the axis' labels. */
    private void reserve(float[] insets, AxisBase axis, List<Float> values, int edge, float textHeight) {
        if (!axis.isEnabled()) return;
        float size = textHeight;
        if (edge == LEFT || edge == RIGHT) {
            size = 0f;
            for (float v : values) size = Math.max(size, paint.measureText(label(axis, v)));
        }
        insets[edge] += size + dp(PAD_DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calcRanges();
        boolean horizontal = isHorizontal();
        paint.setTextSize(dp(TEXT_SIZE_DP));
        float textHeight = paint.getFontSpacing();
        List<Float> xLabels = labelValues(xAxis, viewStart, viewStart + visibleRange);
        List<Float> yLabels = labelValues(axisLeft, yMin, yMax);

        float pad = dp(PAD_DP);
        float[] insets = {pad, pad, pad + dp(extraRightOffset), pad};
        if (legend.isEnabled() && data != null) insets[TOP] += textHeight + pad;
        reserve(insets, xAxis, xLabels, horizontal ? LEFT : BOTTOM, textHeight);
        reserve(insets, axisLeft, yLabels, horizontal ? TOP : LEFT, textHeight);
        reserve(insets, axisRight, yLabels, horizontal ? BOTTOM : RIGHT, textHeight);
        content.set(insets[LEFT], insets[TOP],
                Math.max(insets[LEFT] + 1f, getWidth() - insets[RIGHT]),
                Math.max(insets[TOP] + 1f, getHeight() - insets[BOTTOM]));

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, paint);
        }
        drawGridLines(canvas, xAxis, xLabels, true);
        drawGridLines(canvas, axisLeft, yLabels, false);
        drawGridLines(canvas, axisRight, yLabels, false);
        if (data != null) drawBars(canvas);
        // MPAndroidChart places the x axis according to the XAxis position, which defaults to the
        // top; this one reads no position and always draws it at the bottom, or at the left when
        // horizontal.
        drawAxis(canvas, xAxis, xLabels, true, horizontal ? LEFT : BOTTOM);
        drawAxis(canvas, axisLeft, yLabels, false, horizontal ? TOP : LEFT);
        drawAxis(canvas, axisRight, yLabels, false, horizontal ? BOTTOM : RIGHT);
        if (legend.isEnabled() && data != null) drawLegend(canvas, textHeight);
        if (marker != null && highlighted != null) {
            float[] p = point(highlighted.getX(), highlighted.getY() * phaseY);
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    private void drawGridLines(Canvas canvas, AxisBase axis, List<Float> values, boolean xValues) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(GRID_COLOR);
        paint.setPathEffect(axis.getGridDashPathEffect());
        for (float v : values) {
            float p = xValues ? xPixel(v) : yPixel(v);
            if (xValues != isHorizontal()) {
                canvas.drawLine(p, content.top, p, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, p, content.right, p, paint);
            }
        }
        paint.setPathEffect(null);
    }

    private void drawBars(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(content);
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = entries.get(i);
                paint.setColor(e == highlighted ? set.getHighLightColor() : set.getColor());
                canvas.drawRect(barRect(e), paint);
            }
        }
        canvas.restore();
        if (!data.isDrawValuesEnabled()) return;

        ValueFormatter formatter = data.getValueFormatter();
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
        float centreOffset = -(paint.ascent() + paint.descent()) / 2f;
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = entries.get(i);
                if (e.getX() < viewStart || e.getX() > viewStart + visibleRange) continue;
                float[] p = point(e.getX(), e.getY() * phaseY);
                String text = formatter.getBarLabel(e);
                if (isHorizontal()) {
                    canvas.drawText(text, p[0] + dp(PAD_DP), p[1] + centreOffset, paint);
                } else {
                    canvas.drawText(text, p[0], p[1] - dp(PAD_DP), paint);
                }
            }
        }
        paint.setTextSize(dp(TEXT_SIZE_DP));
    }

    private void drawAxis(Canvas canvas, AxisBase axis, List<Float> values, boolean xValues, int edge) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(axis.getAxisLineColor());
            float x = edge == RIGHT ? content.right : content.left;
            float y = edge == BOTTOM ? content.bottom : content.top;
            if (edge == LEFT || edge == RIGHT) {
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        float pad = dp(PAD_DP);
        float centreOffset = -(paint.ascent() + paint.descent()) / 2f;
        for (float v : values) {
            float p = xValues ? xPixel(v) : yPixel(v);
            if (edge == LEFT || edge == RIGHT) {
                paint.setTextAlign(edge == LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label(axis, v), edge == LEFT ? content.left - pad : content.right + pad,
                        p + centreOffset, paint);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label(axis, v), p,
                        edge == TOP ? content.top - pad - paint.descent() : content.bottom + pad - paint.ascent(), paint);
            }
        }
    }

    /** A dot of each data set's colour and its label, in a row centred above the plot. */
    private void drawLegend(Canvas canvas, float textHeight) {
        // MPAndroidChart's default legend is a row of squares at the bottom left, with its form,
        // text colour and alignment taken from Legend; here only isEnabled is read, so those
        // settings have no effect and labels are always black.
        float form = dp(8f);
        float gap = dp(PAD_DP);
        float space = dp(10f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        float width = -space;
        for (BarDataSet set : data.getDataSets()) {
            width += form + gap + paint.measureText(legendLabel(set)) + space;
        }
        float x = (getWidth() - width) / 2f;
        float y = dp(PAD_DP) + textHeight / 2f;
        float centreOffset = -(paint.ascent() + paint.descent()) / 2f;
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawCircle(x + form / 2f, y, form / 2f, paint);
            x += form + gap;
            paint.setColor(Color.BLACK);
            canvas.drawText(legendLabel(set), x, y + centreOffset, paint);
            x += paint.measureText(legendLabel(set)) + space;
        }
    }

    private static String legendLabel(BarDataSet set) {
        return set.getLabel() != null ? set.getLabel() : "";
    }

    /** Selects the bar at the touch point; a tap on the selected bar or beside the bars clears it. */
    private void select(float px, float py, boolean toggle) {
        // MPAndroidChart selects the entry closest to the touch within a maximum highlight
        // distance, so a tap near a bar still selects it; here a touch selects only within a bar's
        // width along the x axis, ignores the other coordinate, and takes the first
        // highlight-enabled set with a match.
        BarEntry found = null;
        int foundSet = -1;
        if (data != null) {
            float along = isHorizontal() ? py : px;
            float half = data.getBarWidth() / 2f;
            List<BarDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size() && found == null; s++) {
                if (!sets.get(s).isHighlightEnabled()) continue;
                for (BarEntry e : sets.get(s).getEntries()) {
                    float a = xPixel(e.getX() - half);
                    float b = xPixel(e.getX() + half);
                    if (along >= Math.min(a, b) && along <= Math.max(a, b)) {
                        found = e;
                        foundSet = s;
                        break;
                    }
                }
            }
        }
        if (found == null || (toggle && found == highlighted)) {
            boolean hadSelection = highlighted != null;
            highlighted = null;
            highlight = null;
            if (hadSelection && selectionListener != null) selectionListener.onNothingSelected();
        } else if (found != highlighted) {
            highlighted = found;
            highlight = new Highlight(found.getX(), found.getY(), foundSet);
            if (selectionListener != null) selectionListener.onValueSelected(found, highlight);
        }
        invalidate();
    }

    private void scrollView(float distancePx) {
        float extent = isHorizontal() ? content.height() : content.width();
        if (extent <= 0f || visibleRange >= xMax - xMin) return;
        viewStart += distancePx / extent * visibleRange;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        calcRanges();
        invalidate();
    }
}
