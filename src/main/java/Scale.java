/**
 * Linear maps between world coordinates and pixels. x runs from column iMin to iMax; y runs upward
 * as on a plot, yMin on row jMax and yMax on row jMin.
 */
public class Scale{
	/**
	 * x maps onto columns iMin..iMax; y maps onto rows jMax..jMin. Each pair of bounds must
	 * differ, or the maps divide by zero.
	 */
	private double xMin,xMax,yMin,yMax,iMin,iMax,jMin,jMax;

	public Scale(double xMin,double xMax,double yMin,double yMax,double iMin,double iMax,double jMin,double jMax){
		this.xMin=xMin;
		this.xMax=xMax;
		this.yMin=yMin;
		this.yMax=yMax;
		this.iMin=iMin;
		this.iMax=iMax;
		this.jMin=jMin;
		this.jMax=jMax;
	}

	public int xToi(double x){
		return (int)Math.round(iMin+(x-xMin)/(xMax-xMin)*(iMax-iMin));
	}

	public int yToj(double y){
		// Measured from jMax, so y equal to yMin lands on row jMax and yMax on row jMin.
		return (int)Math.round(jMax-(y-yMin)/(yMax-yMin)*(jMax-jMin));
	}

	public double iTox(int i){
		// Not rounded, so xToi(iTox(i)) comes back to i.
		return xMin+(i-iMin)/(iMax-iMin)*(xMax-xMin);
	}

	public double jToy(int j){
		return yMin+(jMax-j)/(jMax-jMin)*(yMax-yMin);
	}
}
