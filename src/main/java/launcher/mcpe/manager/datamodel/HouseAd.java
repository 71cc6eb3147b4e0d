/*
 * Carries a message, a link and a package string in public fields set by the constructor.
 */
package launcher.mcpe.manager.datamodel;

public class HouseAd {
	public String msg;
	public String link;
	public String pkg;

	public HouseAd(String msg, String link, String pkg) {
		this.msg = msg;
		this.link = link;
		this.pkg = pkg;
	}
}
