/*
 * Runs a WheelView fling as repeated timer ticks. The first run clamps the velocity to ±2000, and
 * each later run moves totalScrollY by velocity/100 pixels and cuts the speed by 20. Each run
 * posts MSG_INVALIDATE to the wheel's handler. At speed 20 or less, the task calls cancelFuture
 * and posts MSG_SETTLE.
 */
package com.ly.teacher.lyteacher.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {

	final float velocityY;
	final WheelView wheelView;
	
	InertiaTimerTask(WheelView wheelView, float velocityY) {
		super();
		this.wheelView = wheelView;
		this.velocityY = velocityY;
		this.currentVelocity = Integer.MAX_VALUE;
	}
	
	// Integer.MAX_VALUE marks that the start velocity has not been taken yet
	float currentVelocity;
	
	@Override
	public final void run() {
		if (currentVelocity == Integer.MAX_VALUE) {
			if (Math.abs(velocityY) > 2000F)
				if (velocityY > 0)
					currentVelocity = 2000F;
				else
					currentVelocity = -2000F;
			else
				currentVelocity = velocityY;
		}

		// At speed 20 or less the task cancels itself and sends MSG_SETTLE.
		if (Math.abs(currentVelocity) >= 0F && Math.abs(currentVelocity) <= 20F) {
			wheelView.cancelFuture();
			wheelView.handler.sendEmptyMessage(WheelView.MSG_SETTLE);
			return;
		}
		// At 2000 this moves 20 pixels per run; the int cast drops fractions, so speeds under 100
		// move nothing.
		int dy = (int) (currentVelocity * 10F / 1000F);

		wheelView.totalScrollY -= dy;
		if (!wheelView.isLoop) {
			float itemHeight = wheelView.itemHeightOuter;
			if (wheelView.totalScrollY <= (int) (-wheelView.initPosition * itemHeight)) {
				// Pins the scroll at the first item. The velocity of 40 drops to 20 below, so the
				// next run settles.
				currentVelocity = 40F;
                wheelView.totalScrollY = (int) (-wheelView.initPosition * itemHeight);
			} else if (wheelView.totalScrollY >= (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight)) {
                wheelView.totalScrollY = (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
				currentVelocity = -40F;
			}
		}
		
		if (currentVelocity < 0F)
			currentVelocity += 20F;
		else 
			currentVelocity -= 20F;
		
		wheelView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
	}
}
