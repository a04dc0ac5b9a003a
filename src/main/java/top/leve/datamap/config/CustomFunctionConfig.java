/*
 * Provides a built-in catalogue of formula functions plus limits for user-defined ones. A static
 * initializer runs once at class load and fills one shared list with CustomFunction objects:
 * circle and sphere formulas over a radius R, unit conversions grouped under 单位换算, and tree-volume
 * formulas grouped under 林木蓄积 over diameter D and height H. Several entries are made by cloning an
 * earlier one and then replacing only its name, id and expression. getCustomFunctions hands out
 * that same list, and the keyword list, argument pattern and length limits sit beside it as
 * constants.
 */
package top.leve.datamap.config;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.model.CustomFunction;

public class CustomFunctionConfig {
    /**
     * Reserved words, listed case-sensitively, 55 strings in all: pi and Pi, li and Li, and chi,
     * CHi, Chi and cHi are separate entries. None of the built-in arguments below (R, Ha, Mu, F,
     * Cg, A, D, H) appears here, whereas C does.
     */
    public static final String[] KEY_WORDS = {
            "sin",
            "cos",
            "tg",
            "tan",
            "ctg",
            "cot",
            "sec",
            "csc",
            "atg",
            "ln",
            "lg",
            "rad",
            "exp",
            "tgh",
            "deg",
            "abs",
            "sgn",
            "not",
            "Sa",
            "Luc",
            "Fib",
            "Pi",
            "Ei",
            "li",
            "Li",
            "erf",
            "ulp",
            "log",
            "mod",
            "C",
            "nCk",
            "nPk",
            "if",
            "chi",
            "CHi",
            "Chi",
            "cHi",
            "dig",
            "iff",
            "min",
            "max",
            "gcd",
            "lcm",
            "add",
            "var",
            "std",
            "or",
            "and",
            "xor",
            "med",
            "sum",
            "int",
            "der",
            "avg",
            "pi"
    };

    /**
     * Accepts one to three ASCII letters, such as R, Ha or Cg, while digits, underscores and
     * Chinese characters fail. The string has no anchors, so whether a longer name such as Abcd is
     * rejected depends on the caller matching the whole string.
     */
    public static final String ARGUMENT_REG_PATTERN = "[a-zA-Z]{1,3}";
    /**
     * Built-in groups such as 单位换算 and 林木蓄积 have four characters each, within this limit.
     */
    public static final int GROUP_MAX_LENGTH = 6;
    /**
     * The longest built-in name, 华氏度转摄氏度, has seven characters, within this limit of eight.
     */
    public static final int NAME_MAX_LENGTH = 8;
    public static final int VERSION = 11;

    /**
     * A shared, mutable list filled once by the static block. Entries keep insertion order, with
     * circle formulas first and tree volumes last.
     */
    private static final List<CustomFunction> mCustomFunctions = new ArrayList<>();

    static {
        // Fully set up before the clones below are taken, because they are copied from this object
        // and add no argument of their own.
        CustomFunction customFunction = new CustomFunction("圆周长",false);
        customFunction.setCustomFunctionId("ad5b4e10ddb3417b93b126a1acadfbb2");
        CustomFunction.NamedArgument argumentR = new CustomFunction.NamedArgument("半径", "R");
        customFunction.addNamedArgument(argumentR);
        customFunction.setExpression("2 * pi * R");
        mCustomFunctions.add(customFunction);

        // The clone only gets a new name, id and expression. Any radius argument it takes comes
        // from what clone() carries over.
        CustomFunction cloneFunction = customFunction.clone();
        cloneFunction.setName("圆面积");
        cloneFunction.setCustomFunctionId("3f6b324755294d2d85fd27704abe1aad");
        cloneFunction.setExpression("pi * R^2");
        // getCustomFunctions() returns mCustomFunctions itself, so this add matches the direct
        // adds used elsewhere in the block.
        getCustomFunctions().add(cloneFunction);

        cloneFunction = customFunction.clone();
        cloneFunction.setName("球体积");
        cloneFunction.setCustomFunctionId("1eef0509a0574fa9b14703813845dcc2");
        cloneFunction.setExpression("4 / 3 * pi * R^3");
        getCustomFunctions().add(cloneFunction);

        // This three-argument form takes the group first, 单位换算, then the name. Each conversion
        // takes exactly one argument.
        customFunction = new CustomFunction("单位换算", "公顷转亩", false);
        customFunction.setCustomFunctionId("e627e7f94ca8421fa873f486d6157fe7");
        CustomFunction.NamedArgument arg = new CustomFunction.NamedArgument("公顷", "Ha");
        customFunction.addNamedArgument(arg);
        // One hectare counts as 15 mu, so Ha = 2 gives 30. The next entry divides by 15 to undo
        // it.
        customFunction.setExpression("Ha * 15");
        getCustomFunctions().add(customFunction);

        customFunction = new CustomFunction("单位换算", "亩转公顷", false);
        customFunction.setCustomFunctionId("137a939cb04145edba662ae948df980c");
        arg = new CustomFunction.NamedArgument("亩", "Mu");
        customFunction.addNamedArgument(arg);
        customFunction.setExpression("Mu / 15");
        getCustomFunctions().add(customFunction);

        customFunction = new CustomFunction("单位换算", "华氏度转摄氏度", false);
        customFunction.setCustomFunctionId("d85e743220f74c9ca88200ab706cea69");
        arg = new CustomFunction.NamedArgument("华氏度", "F");
        customFunction.addNamedArgument(arg);
        // For example, F = 212 gives (212 - 32) / 1.8 = 100.
        customFunction.setExpression("(F-32) / 1.8");
        getCustomFunctions().add(customFunction);

        customFunction = new CustomFunction("单位换算", "摄氏度转华氏度", false);
        customFunction.setCustomFunctionId("4f47439d197a40b282bc25d0fad34f9b");
        // The argument is Cg rather than C, which is listed in KEY_WORDS. For example, Cg = 100
        // gives 212.
        arg = new CustomFunction.NamedArgument("摄氏度", "Cg");
        customFunction.addNamedArgument(arg);
        customFunction.setExpression("Cg * 1.8 + 32");
        getCustomFunctions().add(customFunction);

        customFunction = new CustomFunction("单位换算", "弧度转度", false);
        customFunction.setCustomFunctionId("930fb10a6a834c5596f9f05d4b253109");
        arg = new CustomFunction.NamedArgument("弧度", "A");
        customFunction.addNamedArgument(arg);
        // For example, A = pi gives 180. The next entry reverses this, so D = 180 gives pi.
        customFunction.setExpression("A / pi * 180");
        getCustomFunctions().add(customFunction);

        customFunction = new CustomFunction("单位换算", "度转弧度", false);
        customFunction.setCustomFunctionId("b0e08cba32f04f128b50ba3928ac06ca");
        arg = new CustomFunction.NamedArgument("度", "D");
        customFunction.addNamedArgument(arg);
        customFunction.setExpression("D / 180 * pi");
        getCustomFunctions().add(customFunction);

        // The one-argument constructor is used here and the group is set separately. The tree
        // entries cloned below declare no arguments, so D and H are added on this object only.
        customFunction = new CustomFunction("柏木");
        customFunction.setCustomFunctionId("eab745c93efd46af8ad7717050165c67");
        customFunction.setGroup("林木蓄积");
        CustomFunction.NamedArgument argumentD = new CustomFunction.NamedArgument("胸径", "D");
        customFunction.addNamedArgument(argumentD);
        CustomFunction.NamedArgument argumentH = new CustomFunction.NamedArgument("树高", "H");
        customFunction.addNamedArgument(argumentH);
        customFunction.setExpression("0.000085626 * D^(1.9148 - 0.0045828 * (D + H)) * H^ (0.74041 + 0.00668 * (D + H))");
        mCustomFunctions.add(customFunction);

        cloneFunction = customFunction.clone();
        cloneFunction.setCustomFunctionId("7bd0d7cb1b3e43d2807e20bed7b6fe60");
        cloneFunction.setName("软阔");
        cloneFunction.setExpression("0.000073624 * D^1.89885 * H^ (0.85616 + 0.00064635 * (D + H))");
        mCustomFunctions.add(cloneFunction);

        cloneFunction = customFunction.clone();
        cloneFunction.setCustomFunctionId("bb247af4a1914092bb24c1589b2f1457");
        cloneFunction.setName("硬阔");
        // Unlike its siblings, the first exponent uses D + H * 2 instead of D + H.
        cloneFunction.setExpression("0.000099985 * D^(1.94225 - 0.0076853 * (D + H * 2)) * H^ (0.64053 + 0.014257 * (D + H))");
        mCustomFunctions.add(cloneFunction);

        cloneFunction = customFunction.clone();
        cloneFunction.setCustomFunctionId("dfdfd09c44ba4620aed1dbebff85e24e");
        cloneFunction.setName("华山松");
        cloneFunction.setExpression("0.00011996 * D^(2.019601 - 0.0083683 * (D + H)) * H^ (0.47225 + 0.012475 * (D + H))");
        mCustomFunctions.add(cloneFunction);

        cloneFunction = customFunction.clone();
        cloneFunction.setCustomFunctionId("bb030bd5837249c191b4c7c8d81ad00c");
        cloneFunction.setName("云南松");
        cloneFunction.setExpression("0.00010729 * D^(1.95029 - 0.0047643 * (D + H)) * H^ (0.63241 + 0.0075891 * (D + H))");
        mCustomFunctions.add(cloneFunction);

        cloneFunction = customFunction.clone();
        cloneFunction.setCustomFunctionId("24bf0b16c1374b819424b7365a722ab5");
        cloneFunction.setName("马尾松");
        cloneFunction.setExpression("0.000094147 * D^(1.93896 - 0.0042676 * (D + H)) * H^ (0.70998 + 0.0059256 * (D + H))");
        mCustomFunctions.add(cloneFunction);

        cloneFunction = customFunction.clone();
        cloneFunction.setCustomFunctionId("85121b731bd04335b4c5e44636c56b8e");
        cloneFunction.setName("杉木");
        cloneFunction.setExpression("0.000088296 * D^(1.94097 - 0.0044583 * (D + H)) * H^ (0.76012 + 0.0056841 * (D + H))");
        mCustomFunctions.add(cloneFunction);
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds or removes entries changes what
     * every later caller sees.
     */
    public static List<CustomFunction> getCustomFunctions() {
        return mCustomFunctions;
    }

}
