/*
 * Holds one promoted game's display name, package link and icon link, each read by key from the
 * given entry.
 */
package Model.moregames;

import com.badlogic.gdx.utils.m;

public class MoreGameInfo {
	public String name;
	public String packageUrl;
	public String iconUrl;

	public  MoreGameInfo(m g) {
		name = g.c("name_vi");
		packageUrl = g.c("packageUrl");
		iconUrl = g.c("icon128");
	}
}
