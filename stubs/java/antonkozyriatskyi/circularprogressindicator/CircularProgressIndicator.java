// Stand-in for CircularProgressIndicator (com.github.antonKozyriatskyi:CircularProgressIndicator),
// which the registry does not serve: written from the calls in this app, not from the library's code.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise from the top in proportion to progress/max (max 100), with the percent in the middle. */
public class CircularProgressIndicator extends View {
    private double maxProgress = 100;
    private double currentProgress;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so XML settings such as colours or stroke width are ignored
     * and the paints stay fixed, unlike the library, which reads its own attributes.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8 * density);
        ring.setColor(Color.parseColor("#55FFFFFF"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(8 * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#FF7043"));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(20 * density);
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = Math.max(0, Math.min(currentProgress, maxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ring.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ring);
        canvas.drawArc(bounds, -90, (float) (360 * currentProgress / maxProgress), false, arc);
        float y = getHeight() / 2f - (text.descent() + text.ascent()) / 2f;
        canvas.drawText((int) (100 * currentProgress / maxProgress) + "%", getWidth() / 2f, y, text);
    }
}
