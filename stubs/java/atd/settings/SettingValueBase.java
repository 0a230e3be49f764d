// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: a device-data value read from a system
// setting by its name.
package atd.settings;

import atd.source.ValueSource;

public abstract class SettingValueBase implements ValueSource {
  public enum ValueType {
    STRING, INTEGER, LONG, FLOAT
  }

  private final String settingName;
  private final String key;

  public SettingValueBase(String settingName, String key) {
    this.settingName = settingName;
    this.key = key;
  }

  public String getSettingName() {
    return settingName;
  }

  @Override public String getKey() {
    return key;
  }

  /** Settings made with just a name and a key are read as text. */
  public ValueType getValueType() {
    return ValueType.STRING;
  }
}
