/*
 * Holds the four maps that LoadConfigJob reads from core_remote.json, core_selectors.json,
 * core_i18n.json and project_i18n.json, keeping the map references it is given.
 */
package app.channel;

import java.util.Map;

public final class RemoteConfigData {
   public final Map<String, ?> coreI18n;
   public final Map<String, ?> coreRemote;
   public final Map<String, ?> coreSelectors;
   public final Map<String, ?> projectI18n;

   public RemoteConfigData(Map<String, ?> coreRemote, Map<String, ?> coreSelectors, Map<String, ?> coreI18n, Map<String, ?> projectI18n) {
      this.coreRemote = coreRemote;
      this.coreSelectors = coreSelectors;
      this.coreI18n = coreI18n;
      this.projectI18n = projectI18n;
   }
}
