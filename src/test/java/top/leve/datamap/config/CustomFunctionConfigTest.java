/*
 * Tests the formula presets of CustomFunctionConfig. The preset helper finds a preset by name, and
 * calculate evaluates it with mXparser, binding the i-th value to the letter of the i-th named
 * argument. The tests check computed results, that no preset gives NaN, that clone gives the copy
 * its own argument list, and that presets saved to the Couchbase database come back by group.
 */
package top.leve.datamap.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.couchbase.lite.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mariuszgromada.math.mxparser.Argument;
import org.mariuszgromada.math.mxparser.Expression;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.impl.CBCustomFunctionRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * The formula calculator's preset formulas, many of them copies of one another, as the calculator
 * evaluates them (each named argument registered by its letter) and as the app seeds them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFunctionConfigTest {

    private static CustomFunction preset(String name) {
        for (CustomFunction f : CustomFunctionConfig.getCustomFunctions()) {
            // Linear search by name; an unknown name fails the test with that name as the message.
            if (f.getName().equals(name)) return f;
        }
        throw new AssertionError(name);
    }

    private static double calculate(CustomFunction function, double... values) {
        Expression expression = new Expression(function.getExpression());
        List<CustomFunction.NamedArgument> args = function.getNamedArguments();
        for (int i = 0; i < args.size(); i++) {
            // Values bind by position, so they must follow the order of getNamedArguments; too few
            // values throws ArrayIndexOutOfBoundsException.
            expression.addArguments(new Argument(args.get(i).getLetter(), values[i]));
        }
        // mXparser returns NaN instead of throwing when an expression cannot be evaluated, for
        // example when it uses a letter that was never added; the NaN check below relies on this.
        return expression.calculate();
    }

    @Test
    public void copiedFormulasComputeWithTheArgumentsTheyCarriedOver() {
        assertEquals(4 * Math.PI, calculate(preset("圆面积"), 2), 1e-9);
        assertEquals(32 * Math.PI / 3, calculate(preset("球体积"), 2), 1e-9);
        assertEquals(100, calculate(preset("华氏度转摄氏度"), 212), 1e-9);
        CustomFunction softBroadleaf = preset("软阔");
        assertEquals("林木蓄积", softBroadleaf.getGroup());
        assertEquals(0.000073624 * Math.pow(20, 1.89885) * Math.pow(15, 0.85616 + 0.00064635 * 35),
                calculate(softBroadleaf, 20, 15), 1e-12);
        // Every preset's formula uses only its own arguments.
        for (CustomFunction f : CustomFunctionConfig.getCustomFunctions()) {
            // One value of 1 per named argument; NaN means the expression failed to evaluate.
            double[] ones = new double[f.getNamedArguments().size()];
            Arrays.fill(ones, 1);
            assertFalse(f.getName(), Double.isNaN(calculate(f, ones)));
        }
    }

    @Test
    public void aCopyGetsItsOwnArgumentList() {
        CustomFunction circle = preset("圆周长");
        CustomFunction copy = circle.clone();
        // If the clone shared the original's list, this add would also give circle two arguments
        // and fail the size check below.
        copy.addNamedArgument(new CustomFunction.NamedArgument("高", "H"));

        assertEquals(1, circle.getNamedArguments().size());
        assertEquals(circle.getNamedArguments().get(0), copy.getNamedArguments().get(0));
        Set<String> ids = new HashSet<>();
        CustomFunctionConfig.getCustomFunctions().forEach(f -> ids.add(f.getDocId()));
        assertEquals(CustomFunctionConfig.getCustomFunctions().size(), ids.size());
    }

    @Test
    public void seededPresetsAreListedByGroupWithTheirArguments() {
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        // The shared manager must be initialised with the application and opened before
        // getDatabase is called.
        manager.initCouchbaseLite(RuntimeEnvironment.getApplication());
        manager.openDatabase();
        Database database = manager.getDatabase();
        CustomFunctionRepository repository = new CBCustomFunctionRepository(database);

        CustomFunctionConfig.getCustomFunctions().forEach(repository::save);

        assertTrue(repository.findAllGroups().containsAll(Arrays.asList(CustomFunction.DEFAULT_GROUP, "单位换算", "林木蓄积")));
        assertEquals(3, repository.findAllByGroup(CustomFunction.DEFAULT_GROUP).size());
        List<CustomFunction> trees = repository.findAllByGroup("林木蓄积");
        assertEquals(7, trees.size());
        for (CustomFunction f : trees) {
            // The argument lists are compared in order, so a stored preset with H before D would
            // fail.
            assertEquals(Arrays.asList(new CustomFunction.NamedArgument("胸径", "D"),
                    new CustomFunction.NamedArgument("树高", "H")), f.getNamedArguments());
            assertFalse(f.isEditable());
        }
        // A tolerance of 0 requires the loaded 杉木 to compute exactly what the in-memory preset
        // does, so the expression and its letters must survive storage unchanged.
        assertEquals(calculate(preset("杉木"), 20, 15),
                calculate(trees.stream().filter(f -> f.getName().equals("杉木")).findFirst().get(), 20, 15), 0);
    }
}
