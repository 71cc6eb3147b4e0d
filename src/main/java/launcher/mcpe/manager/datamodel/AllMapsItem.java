package launcher.mcpe.manager.datamodel;

public class AllMapsItem {
	private String name;
	private String category;

	public AllMapsItem(String addon1, String addons_for_mineсraft) {
		this.name = addon1;
		this.category = addons_for_mineсraft;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
