/*
 * Checks the model classes: the select expression ColMetaData builds, Jackson round trips and key
 * names for Meta and Condition, and SizeUtils counting objects reached through references.
 */
package com.jalrafen.bifrost.commons.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalrafen.bifrost.commons.utils.SizeUtils;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ModelsTest {

    @Test
    void colMetaDataSelectExpression() {
        // When the data type changed, the third constructor argument picks a NULL placeholder
        // (false) or a CAST to toDataType (true); an unchanged column is just its backquoted name.
        assertEquals("NULL as `amt`", new ColMetaData("amt", "INT", false).setDataTypeChanged(true).getString());
        assertEquals("CAST (`amt` AS BIGINT)",
                new ColMetaData("amt", "INT", true).setDataTypeChanged(true).setToDataType("BIGINT").getString());
        assertEquals("`amt`", new ColMetaData("amt", "INT", true).getString());
    }

    @Test
    void modelsTravelAsJson() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Meta meta = new Meta().setSource(new MetaEntity().setType(MetaEntityType.HIVE))
                .setSink(new MetaEntity().setType(MetaEntityType.BLOB));
        // Equality after the round trip rests on value equality, which for MetaEntity compares
        // only its type.
        assertEquals(meta, mapper.readValue(mapper.writeValueAsString(meta), Meta.class));

        Condition condition = new Condition(ConditionType.AND, List.of(new ConditionDefinition()
                .setColumnName("amt").setOp(Operator.GT).setValue(new Value().setType(Type.NUMBER).setVal("5"))));
        // Enum constants travel as their names, and the JSON keys are exactly the field names, the
        // nested Value included.
        assertEquals(Map.of("type", "AND", "definitions", List.of(Map.of("columnName", "amt", "op", "GT",
                "value", Map.of("type", "NUMBER", "val", "5")))), mapper.convertValue(condition, Map.class));
    }

    @Test
    void sizeOfCountsReferencedObjects() {
        assertTrue(SizeUtils.getSizeOf(new ColMetaData("amt", "INT", true)) > 0);
        // A long[100] alone takes over 800 bytes; the array holding it takes 24 without it.
        assertTrue(SizeUtils.getSizeOf(new Object[] {new long[100]}) > 800);
    }
}
