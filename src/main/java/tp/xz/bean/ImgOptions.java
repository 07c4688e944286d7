/*
 * Keeps only max; the crop flag passed to the constructor is not stored.
 */
package tp.xz.bean;

public class ImgOptions {

	public int max;

	public ImgOptions(int max, boolean crop) {
		this.max = max;
	}
}
