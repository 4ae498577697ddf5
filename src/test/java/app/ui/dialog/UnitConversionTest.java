package app.ui.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pedometer.step.app.core.resource.AssetUtils;

/** The body-info dialog's conversions: whole pounds on the lb ruler, kg to one decimal. */
public class UnitConversionTest {

    @Test
    public void weightConvertsToWholePoundsAndBackToTenthsOfKg() {
        assertEquals(132, AssetUtils.kgToLb(60f));
        // the ruler's ends: 20.0 kg and 300.9 kg are 44 lb and 663 lb
        assertEquals(44, AssetUtils.kgToLb(20f));
        assertEquals(663, AssetUtils.kgToLb(300.9f));
        assertEquals(59.9f, AssetUtils.lbToKg(132), 0.001f);
        assertEquals(20.0f, AssetUtils.lbToKg(44f), 0.001f);
    }

    @Test
    public void heightFormatsAsFeetAndInchesAndParsesBack() {
        assertEquals("5'9\"", AssetUtils.formatImperial(175));
        assertEquals("3'3\"", AssetUtils.formatImperial(100));
        assertEquals("6'0\"", AssetUtils.formatImperial(183));
        assertEquals(5, AssetUtils.parseNumber("5"));
        assertEquals(9, AssetUtils.parseNumber(" 9"));
        assertEquals(0, AssetUtils.parseNumber("x"));
    }
}
