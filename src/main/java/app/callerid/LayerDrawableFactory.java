/*
 * Builds framed dialog backgrounds from colours read through XMLAttributes. Each method stacks
 * solid rectangles in a LayerDrawable: the first layer is drawn at full size and later layers are
 * inset by a few dp, so lower colours show around them as a border. The two-layer version puts the
 * dialog background over the stroke colour with a 2 dp frame. The three-layer version gives a 1 dp
 * dialog-colour line on the top and left, a 1 dp stroke-colour line on the right and bottom, and
 * the fill colour inside. Both methods are static and keep no state.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.calldorado.android.XMLAttributes;

import java.io.Serializable;

public final class LayerDrawableFactory implements Serializable {

    private static final long serialVersionUID = 2951545664418856934L;
    public static LayerDrawable buildTwoLayerBackground(Context mContext) {

        GradientDrawable layer1Bg, layer2Bg;

        layer1Bg = new GradientDrawable();
        layer2Bg = new GradientDrawable();

        int darkGray = XMLAttributes.getInstance(mContext).getStrokeColor();

        layer1Bg.setColor(darkGray);
        layer1Bg.setShape(GradientDrawable.RECTANGLE);
        // setStroke takes its width in pixels, so this draws a 1 px transparent outline that does
        // not change the visible colour.
        layer1Bg.setStroke(1, mContext.getResources().getColor(android.R.color.transparent));

        int white = XMLAttributes.getInstance(mContext).getDialogBackgroundColor();

        layer2Bg.setColor(white);
        layer2Bg.setShape(GradientDrawable.RECTANGLE);
        layer2Bg.setStroke(1, mContext.getResources().getColor(android.R.color.transparent));
        Rect r1C = layer2Bg.copyBounds();
        layer2Bg.setBounds(r1C);

        Drawable[] layerz = {layer1Bg, layer2Bg};
        LayerDrawable layerList = new LayerDrawable(layerz);

        // Layer 0 fills the whole drawable, so its stroke colour is what shows in the gap left
        // around layer 1.
        layerList.setLayerInset(0, 0, 0, 0, 0);

        // Converts 2 dp to pixels and rounds up, so the frame is never thinner than the exact
        // value; for example, density 1.5 gives 3 px and density 0.75 gives ceil(1.5) = 2 px.
        int left = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        2,
                        mContext.getResources().getDisplayMetrics())) : 0;

        int top = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        2,
                        mContext.getResources().getDisplayMetrics())) : 0;

        int right = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        2,
                        mContext.getResources().getDisplayMetrics())) : 0;

        int bottom = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        2,
                        mContext.getResources().getDisplayMetrics())) : 0;

        // Layer 1 is drawn on top and inset equally on all four sides, which leaves a uniform
        // stroke-colour frame.
        layerList.setLayerInset(1, left, top, right, bottom);

        return layerList;
    }


    public static LayerDrawable buildThreeLayerBackground(Context mContext) {

        GradientDrawable wLayer, dgLayer, lgLayer;

        wLayer = new GradientDrawable();
        dgLayer = new GradientDrawable();
        lgLayer = new GradientDrawable();

        wLayer.setColor(XMLAttributes.getInstance(mContext).getDialogBackgroundColor());
        wLayer.setShape(GradientDrawable.RECTANGLE);
        wLayer.setStroke(1, mContext.getResources().getColor(android.R.color.transparent));

        dgLayer.setColor(XMLAttributes.getInstance(mContext).getStrokeColor());
        dgLayer.setShape(GradientDrawable.RECTANGLE);
        dgLayer.setStroke(1, mContext.getResources().getColor(android.R.color.transparent));

        lgLayer.setColor(XMLAttributes.getInstance(mContext).getFillColor());
        lgLayer.setShape(GradientDrawable.RECTANGLE);
        lgLayer.setStroke(1, mContext.getResources().getColor(android.R.color.transparent));

        Drawable[] layerz = {wLayer, dgLayer, lgLayer};
        LayerDrawable layerList = new LayerDrawable(layerz);

        layerList.setLayerInset(0, 0, 0, 0, 0);

        int left = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1,
                        mContext.getResources().getDisplayMetrics())) : 0;

        int top = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1,
                        mContext.getResources().getDisplayMetrics())) : 0;

        // Layer 1 is inset only from the left and top, so a 1 dp strip of layer 0's dialog colour
        // stays visible there while layer 1 reaches the right and bottom edges.
        layerList.setLayerInset(1, left, top, 0, 0);

        // The same 1 dp conversion is repeated for the third layer's insets.
        left = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1,
                        mContext.getResources().getDisplayMetrics())) : 0;

        top = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1,
                        mContext.getResources().getDisplayMetrics())) : 0;

        int right = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1,
                        mContext.getResources().getDisplayMetrics())) : 0;

        int bottom = mContext != null ? (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1,
                        mContext.getResources().getDisplayMetrics())) : 0;

        // Layer 2 is inset 1 dp on every side. On the left and top it starts at the same edge as
        // layer 1 and covers it, so layer 1's stroke colour shows only along the right and bottom.
        // For example, at density 2 the result is a 2 px dialog-colour line at the top and left, a
        // 2 px stroke line at the right and bottom, and the fill colour inside.
        layerList.setLayerInset(2, left, top, right, bottom);

        return layerList;
    }
}
