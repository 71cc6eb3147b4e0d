package launcher.mcpe.manager.datamodel;

public class HouseAd {
	public String msg;
	public String link;
	public String pkg;

	public HouseAd(String someMessage, String link_name, String pkg_name) {
		msg = someMessage;
		link = link_name;
		pkg = pkg_name;
	}
}
