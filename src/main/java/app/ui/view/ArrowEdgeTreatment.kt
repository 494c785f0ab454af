/*
 * Draws a shape edge that runs straight to a point, bulges into a near-semicircular arc of
 * diameter size around that point, then runs straight on to the edge's end.
 */
package app.ui.view

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class ArrowEdgeTreatment(
    private val size: Int,
    private val offset: Int,
    private val isLeft: Boolean
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, edgeY: Float, edgeZ: Float, shapePath: ShapePath) {
        // Integer division, so size 9 gives halfSize 4 and an arc 8 wide.
        val halfSize = size / 2

        // Arc center: offset from the edge start, or when isLeft, offset back from the end; length
        // 100 with offset 20 gives 80 versus 20.
        val x = if (isLeft) (length - offset) else offset.toFloat()
        shapePath.lineTo(x - halfSize, 0F)
        shapePath.addArc(x - halfSize, -halfSize.toFloat(), x + halfSize, halfSize.toFloat(), 180F, -178F)
        shapePath.lineTo(length, 0F)
    }
}
